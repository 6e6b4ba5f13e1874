package recognition

import app.database.migration.AppDatabase
import com.obdenix.innertube.YouTube
import models.SongItem
import timber.log.Timber

/**
 * Finds a recognized song in the catalog (the lowered form of these steps is `CoroutineBlock` case 22):
 * searches the songs for "title artist", scores each result whose title covers at least half of the
 * recognized title's words and one of whose artists covers at least half of the recognized artist's words
 * by 0.6 x the title's Jaccard similarity + 0.4 x the best artist's, keeps the best (the earliest on a tie),
 * checks that it plays, stores it and returns it.
 */
internal object RecognitionResolver {
    /** The search `params` of the songs filter. */
    const val SONGS_FILTER = "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D"
    private const val TAG = "RecognitionResolver"

    suspend fun resolve(database: AppDatabase, title: String, artist: String): ResolveResult {
        val query = listOf(title, artist).filter { it.isNotBlank() }.joinToString(" ").trim()
        if (query.isBlank()) return NotFound
        val page = YouTube.search(query, SONGS_FILTER).getOrElse {
            Timber.tag(TAG).e(it, "Search failed")
            return SearchFailed
        }
        val songs = page.items.filterIsInstance<SongItem>()
        val song = bestMatch(title, artist, songs) ?: return NotFound
        if (!SongMatcher.isPlayable(song)) {
            Timber.tag(TAG).w("Matched song %s is not playable", song.id)
            return NotFound
        }
        SongMatcher.insert(database, song)
        return Resolved(song)
    }

    /** The best-scoring song for [title] and [artist], or null when none covers both well enough. */
    fun bestMatch(title: String, artist: String, songs: List<SongItem>): SongItem? {
        val titleTokens = Similarity.tokens(title)
        val artistTokens = Similarity.tokens(artist)
        if (titleTokens.isEmpty() || artistTokens.isEmpty()) return null
        val candidates = songs.map { song -> Candidate(song.title, song.artists.mapTo(ArrayList()) { it.name }) }
        var best: Int? = null
        var bestScore = -1.0
        candidates.forEachIndexed { index, candidate ->
            val candidateTokens = Similarity.tokens(candidate.title)
            val artistTokenSets = candidate.artistNames.map { Similarity.tokens(it) }
            val titleCoverage = Similarity.overlap(titleTokens, candidateTokens)
            val artistCoverage = artistTokenSets.maxOfOrNull { Similarity.overlap(artistTokens, it) } ?: 0.0
            if (titleCoverage >= 0.5 && artistCoverage >= 0.5) {
                val titleScore = Similarity.jaccard(titleTokens, candidateTokens)
                val artistScore = artistTokenSets.maxOfOrNull { Similarity.jaccard(artistTokens, it) } ?: 0.0
                val score = artistScore * 0.4 + 0.6 * titleScore
                if (score > bestScore) {
                    best = index
                    bestScore = score
                }
            }
        }
        return best?.let { songs[it] }
    }
}
