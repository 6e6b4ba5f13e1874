/*
 * Decides which tracks and podcast shows a listener may see and turns corpus rows into Ellavan
 * search results. Visibility joins isBlocked, which checks the corpus's two flagged id sets, with
 * passesFilters, which checks female, kid-zone and explicit flags. tracksForPlaylist builds
 * ordered (video id, in-album) candidates, then dedupes and filters them. Derived per-corpus data
 * sits in three weak maps, each filled under a lock on itself, so it is built once per corpus.
 */
package app.corpus

import androidx.media3.session.legacy.q0_2
import app.genre.SearchUrls
import app.util.KeyComparator
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanPodcastEpisode
import com.talvito.ellavan.search.EllavanTrack
import java.util.WeakHashMap

/**
 * Filtering and lookup helpers over a [SubsetCorpus]. Derived per-corpus data is cached weakly
 * so it goes away together with the corpus.
 */
object PlaylistSearchHelper {

    /**
     * Keys are weak, so an entry vanishes once its corpus is unreachable.
     */
    val setCache = java.util.WeakHashMap<SubsetCorpus, MutableSet<String>>()
    /**
     * Release date per video id, built once per corpus and reused for every year.
     */
    val mapCache = java.util.WeakHashMap<SubsetCorpus, Map<String, String?>>()
    val idSetCache = java.util.WeakHashMap<SubsetCorpus, Set<String>>()

    val autoPlaylistIds: List<String> = listOf("auto-top-50", "auto-trending", "auto-favorites")

    /** Newest episodes first, ties broken by video id. */
    val podcastEpisodeOrder: SortComparator = SortComparator(SortComparator(KeyComparator(13), 8), 7)

    /**
     * Each flag can only reject: a female item fails when allowFemale is false; every caller here
     * passes kidZoneOnly false.
     */
    fun passesFilters(
        isFemale: Boolean,
        isKidZone: Boolean,
        isExplicit: Boolean,
        allowFemale: Boolean,
        hideExplicit: Boolean,
        kidZoneOnly: Boolean,
    ): Boolean =
        (allowFemale || !isFemale) && (!kidZoneOnly || isKidZone) && (!hideExplicit || !isExplicit)

    /**
     * Built on the first call for a corpus as the matcher's ids plus the female-flagged set; later
     * calls return that same set without consulting source.
     */
    fun femaleVideoIds(corpus: SubsetCorpus, source: q0_2): Set<String> =
        synchronized(setCache) {
            setCache.getOrPut(corpus) {
                HashSet<String>(TrackMatcher.femaleVideoIds(corpus, source)).also {
                    it.addAll(corpus.flaggedIds.second)
                }
            }
        }

    /** Always-blocked ids are rejected; female-flagged ids only when [allowFemale] is off. */
    fun isBlocked(corpus: SubsetCorpus, id: String?, allowFemale: Boolean): Boolean =
        id != null && !id.isBlank() &&
            (corpus.flaggedIds.first.contains(id) || !allowFemale && corpus.flaggedIds.second.contains(id))

    fun toEllavanTrack(artist: ArtistRef, track: SubTrack): EllavanTrack =
        EllavanTrack(
            videoId = track.videoId,
            title = track.title,
            artist = artist.name,
            isVideo = track.isVideo,
            duration = track.duration,
        )

    fun itemsFor(corpus: SubsetCorpus, key: String) =
        corpus.itemsByKey.value[key] ?: emptyList()

    /**
     * An empty string comes back unchanged.
     */
    fun capitalize(s: String): String =
        s.replaceFirstChar { it.uppercase() }

    /**
     * Blocked show or host ids hide the show; otherwise only the host's female flag can, since
     * explicit and kid-zone-only are passed as false.
     */
    fun isShowVisible(
        corpus: SubsetCorpus,
        show: SubPodcastShow,
        allowFemale: Boolean,
        hideExplicit: Boolean,
    ): Boolean {
        // Null for no host id or an unknown host, which then counts as neither female nor
        // kid-zone.
        val host = show.hostId?.let { corpus.podcastHostsById.value[it] }
        if (!isBlocked(corpus, show.id, allowFemale) && !isBlocked(corpus, show.hostId, allowFemale)) {
            return passesFilters(
                host != null && host.isFemale,
                host != null && host.isKidZone,
                false,
                allowFemale,
                hideExplicit,
                false,
            )
        }
        return false
    }

    /**
     * A missing duration becomes 0; a null show leaves title and host id null.
     */
    fun toPodcastEpisode(episode: SubPodcastEpisode, show: SubPodcastShow?): EllavanPodcastEpisode =
        EllavanPodcastEpisode(
            episode.videoId,
            episode.title,
            episode.showId,
            show?.title,
            show?.hostId,
            episode.thumbnail,
            episode.duration ?: 0,
            episode.publishedAt,
        )

    fun thumbnailUrl(videoId: String?): String? =
        if (!videoId.isNullOrEmpty()) "https://i.ytimg.com/vi/$videoId/mqdefault.jpg" else null

    /** Total duration is only reported when at least one track knows its duration. */
    fun curatedPlaylist(id: String, title: String, tracks: ArrayList<EllavanTrack>): EllavanCuratedPlaylist {
        // Throws NullPointerException if SearchUrls.resolve returns null.
        val cover = SearchUrls.resolve("/ellavan-playlists/cover?id=$id")!!
        val size = tracks.size
        // Durations 120, null, 60 give 180; all-null gives null.
        val totalDuration = if (tracks.any { it.duration != null }) tracks.sumOf { it.duration ?: 0 } else null
        return EllavanCuratedPlaylist(id, title, cover, size, totalDuration)
    }

    /**
     * Resolves the tracks of a curated playlist. Year playlists pick every track released in that
     * year (newest first); other playlists expand their track and album items in order.
     */
    fun tracksForPlaylist(
        corpus: SubsetCorpus,
        femaleIds: Set<String>,
        playlist: SubEllavanPlaylist,
        allowFemale: Boolean,
        hideExplicit: Boolean,
    ): ArrayList<EllavanTrack> {
        val candidates: List<Pair<String, Boolean>>
        if (playlist.year != null) {
            // The date map is year-independent, so one build serves every year playlist.
            val releaseDates = synchronized(mapCache) {
                mapCache.getOrPut(corpus) {
                    // Latest album release date per video id, for tracks without their own date.
                    val albumDates = HashMap<String, String>()
                    for (albumTrack in corpus.albumTracks) {
                        val album = corpus.albumsById.value[albumTrack.albumId]
                        if (album != null) {
                            val date = album.releaseDate ?: continue
                            val current = albumDates[albumTrack.videoId]
                            // Keeps the greatest date string: 2019-05-01 then 2021-01-01 keeps the
                            // latter.
                            if (current != null && date <= current) {
                                continue
                            }
                            albumDates[albumTrack.videoId] = date
                        }
                    }
                    // A track's own date wins over its album date; with neither it maps to null
                    // and matches no year.
                    corpus.tracks.associate { it.videoId to (it.releaseDate ?: albumDates[it.videoId]) }
                }
            }
            val albumVideoIds = synchronized(idSetCache) {
                idSetCache.getOrPut(corpus) {
                    corpus.albumTracks.mapTo(HashSet()) { it.videoId }
                }
            }
            // A string prefix test: year 2021 selects 2021-03-04.
            val year = playlist.year.toString()
            // Newest release date first, then video id ascending; in-album means the id occurs in
            // any album.
            candidates = corpus.tracks.asSequence()
                .filter { releaseDates[it.videoId]?.startsWith(year) == true }
                .sortedWith(SortComparator(SortComparator(releaseDates, 11), 12))
                .map { Pair(it.videoId, albumVideoIds.contains(it.videoId)) }
                .toList()
        } else {
            // No items means no candidates.
            val items = corpus.ellavanItemsByPlaylist.value[playlist.id] ?: emptyList()
            val found = ArrayList<CandidateTrack>()
            for (item in items) {
                val kind = item.kind
                // Direct tracks get spos -1, later read as not in an album; kinds other than track
                // and album are ignored.
                if (kind == "track") {
                    found.add(CandidateTrack(item.pos, -1, item.refId))
                    continue
                }
                if (kind == "album") {
                    val albumTracks = corpus.albumTracksByAlbum.value[item.refId] ?: emptyList()
                    for (albumTrack in albumTracks) {
                        found.add(CandidateTrack(item.pos, albumTrack.pos, albumTrack.videoId))
                    }
                }
            }
            // Key comparator first, then position inside the album, so an album's tracks keep
            // album order on ties.
            candidates = found
                .sortedWith(SortComparator(KeyComparator(15), 13))
                .map { Pair(it.videoId, it.spos >= 0) }
        }

        // The first occurrence of an id decides; a later duplicate is skipped even if the first
        // was filtered out.
        val seen = HashSet<String>()
        val result = ArrayList<EllavanTrack>()
        for (candidate in candidates) {
            val videoId = candidate.first
            val inAlbum = candidate.second
            if (seen.add(videoId)) {
                // Ids without a track row are dropped.
                val track = corpus.tracksById()[videoId] ?: continue
                val artist = corpus.artistsById()[track.artistId]
                // Female status comes from femaleIds, not the artist's flag; a missing artist
                // gives an empty name and no kid-zone flag.
                if (!isBlocked(corpus, videoId, allowFemale) &&
                    passesFilters(
                        femaleIds.contains(videoId),
                        artist != null && artist.isKidZone,
                        track.isExplicit,
                        allowFemale,
                        hideExplicit,
                        false,
                    )
                ) {
                    result.add(
                        EllavanTrack(
                            videoId = track.videoId,
                            title = track.title,
                            artist = artist?.name ?: "",
                            isVideo = track.isVideo,
                            duration = track.duration,
                            inAlbum = inAlbum,
                        )
                    )
                }
            }
        }
        return result
    }
}
