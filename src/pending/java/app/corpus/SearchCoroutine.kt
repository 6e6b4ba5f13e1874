package app.corpus

import com.talvito.ellavan.search.EllavanArtist
import com.talvito.ellavan.search.EllavanCategories
import com.talvito.ellavan.search.EllavanPlaylist
import com.talvito.ellavan.search.EllavanPodcastDetail
import com.talvito.ellavan.search.EllavanPodcastEpisode
import com.talvito.ellavan.search.EllavanPodcastResponse
import com.talvito.ellavan.search.EllavanPodcastShow
import com.talvito.ellavan.search.EllavanSearchResponse

/**
 * Runs one offline query; explicit and strict reach every availability check, and limit means
 * different things in the two cases.
 */
internal class SubEllavanCoroutine(
    private val caseId: Int,
    private val repository: SubsetRepository,
    private val query: String,
    private val limit: Int,
    private val explicit: Boolean,
    private val strict: Boolean,
) {
    suspend fun run(): Any? {
        // Only 0 selects podcast detail; any other value, negative included, runs a search, so
        // callers must cast the untyped result.
        return when (caseId) {
            0 -> podcastDetail()
            else -> search()
        }
    }

    private suspend fun podcastDetail(): EllavanPodcastResponse? {
        val snapshot = repository.loadSnapshot() ?: return null
        val catalog = snapshot.catalog

        // The query is used as a podcast id; an unknown or unavailable podcast gives null, not an
        // empty response.
        val podcast = catalog.podcasts[query]
            ?.takeIf { PlaylistSearchHelper.isAvailable(catalog, it, explicit, strict) }
            ?: return null

        // Episodes are only listed when no positive limit is given.
        val episodes = if (limit <= 0) {
            (catalog.episodesByPodcast[query] ?: emptyList())
                .filterNot { PlaylistSearchHelper.isBlocked(catalog, it.id, explicit) }
                .sortedWith(PlaylistSearchHelper.podcastEpisodeOrder)
                .map { PlaylistSearchHelper.toEpisode(it, podcast) }
        } else {
            // So limit never caps the list: limit 5 returns the podcast with zero episodes, while
            // 0 or -1 returns all unblocked episodes.
            emptyList()
        }

        return EllavanPodcastResponse(
            EllavanPodcastDetail(podcast.id, podcast.title, podcast.author, podcast.artworkUrl, podcast.description),
            episodes,
        )
    }

    private suspend fun search(): EllavanSearchResponse? {
        val snapshot = repository.loadSnapshot() ?: return null
        val catalog = snapshot.catalog
        val metadata = snapshot.metadata

        // Only leading whitespace is trimmed, so "rock " and "rock" remain different queries.
        val q = query.trimStart()
        // For example, 0 becomes 1 and 500 becomes 200.
        val safeLimit = limit.coerceIn(1, 200)
        // A blank query returns an empty response echoing q, without building an index.
        if (q.isBlank()) return EllavanSearchResponse(q, 0, EllavanCategories())

        // Indexes are cached per catalog object in a shared map, so a rebuilt snapshot's catalog
        // gets its own index; the map lock lets concurrent searches build each index once.
        val index = synchronized(searchSuggestionsClicked) {
            searchSuggestionsClicked.getOrPut(catalog) { CachedFilter.buildIndex(catalog, metadata) }
        }

        // Each rank call takes the category's candidates, the limit, a visibility predicate and
        // the text to match.
        val artists = SearchIndex.rank(
            q, index, explicit, index.artists, safeLimit,
            { index.allows(it, explicit, strict) }, { it.name },
        ).map { EllavanArtist(it.id, it.name, it.imageUrl) }

        val playlists = SearchIndex.rank(
            q, index, explicit, index.playlists, safeLimit,
            { index.allows(it, explicit, strict) }, { it.title },
        ).map { EllavanPlaylist(it.id, it.title, it.subtitle, it.thumbnailUrl, null) }

        // Counts and covers come from the visible entries unless explicit filtering runs without strict mode.
        val recount = !explicit || strict
        // Fetches four times the limit before filtering, so hidden hits do not shrink the result:
        // with limit 10, up to 40 matches are filtered and the first 10 allowed ones are kept.
        val subPlaylists = CachedFilter.matchPlaylists(index.playlistTerms, q, safeLimit * 4)
            .asSequence()
            .map { it.playlist }
            .filter { index.allows(it, explicit, strict) }
            .take(safeLimit)
            .toList()
            .map { hit ->
                var count = hit.trackCount
                // Without a recount, the stored count and cover pass through unchanged.
                var thumbnail = hit.thumbnailUrl
                if (recount) {
                    val entries = index.playlistEntries[hit.id] ?: emptyList()
                    var bestPosition = Int.MAX_VALUE
                    // Reset so only visible entries are counted.
                    count = 0
                    var bestRefId: String? = null
                    for (entry in entries) {
                        // Local entries are always visible; the rest count as available when saved
                        // or downloaded, then face the explicit and restricted checks.
                        val visible = entry.local || PlaylistSearchHelper.isAllowed(
                            entry.saved || index.downloadedIds.contains(entry.refId),
                            entry.explicitContent,
                            entry.restricted,
                            explicit,
                            strict,
                            false,
                        )
                        if (visible) {
                            count++
                            if (entry.position < bestPosition) {
                                bestPosition = entry.position
                                bestRefId = entry.refId
                            }
                        }
                    }
                    // With no visible entry, or no artwork for it, the stored thumbnail stays
                    // while the count may be 0.
                    PlaylistSearchHelper.artworkFor(bestRefId)?.let { thumbnail = it }
                }
                EllavanPlaylist(hit.id, hit.title, hit.subtitle, thumbnail, count)
            }

        val shows = SearchIndex.rank(
            q, index, explicit, index.shows, safeLimit,
            { index.allows(it, explicit, strict) }, { it.title },
        ).map { EllavanPodcastShow(it.id, it.title, it.author, it.artworkUrl, it.description, it.episodeCount) }

        val episodes = SearchIndex.rank(
            q, index, explicit, index.episodes, safeLimit,
            { index.allows(it, explicit, strict) }, { it.title },
        ).map {
            // A missing episode number is sent as 0.
            EllavanPodcastEpisode(
                it.id, it.podcastId, it.title, it.artworkUrl, it.publishedAt, it.duration,
                it.number ?: 0, it.audioUrl,
            )
        }

        // Songs and videos go through track search; albums and singles go through release search.
        val songs = SearchIndex.searchTracks(safeLimit, index, explicit, strict, q, index.songs)
        val albums = SearchIndex.searchReleases(safeLimit, index, explicit, strict, q, index.albums)
        val singles = SearchIndex.searchReleases(safeLimit, index, explicit, strict, q, index.singles)
        val videos = SearchIndex.searchTracks(safeLimit, index, explicit, strict, q, index.videos)

        val categories = EllavanCategories(
            artists, songs, albums, singles, videos, playlists, subPlaylists, shows, episodes,
        )
        // The total counts the items actually returned across all nine categories, not all
        // matches.
        val total = artists.size + songs.size + albums.size + singles.size + videos.size +
            playlists.size + subPlaylists.size + shows.size + episodes.size
        return EllavanSearchResponse(q, total, categories)
    }
}
