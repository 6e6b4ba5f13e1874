/*
 * Every public query follows the same path. It fetches the current snapshot through the suspend
 * lambda, wraps it in a fresh View carrying the two filter flags, filters the corpus lists with
 * View's predicates (artistOk, trackOk, albumOk, channelOk), and then converts the survivors with
 * View's mappers into the Ellavan response types. A missing snapshot makes every query return
 * null. Nothing is cached between calls, so each call recasts the corpus maps and rebuilds the
 * channel index, and, when a track is mapped without its album, the lazy album-of-video index too.
 */
package app.corpus

import com.talvito.ellavan.search.EllavanAlbum
import com.talvito.ellavan.search.EllavanAlbumHeader
import com.talvito.ellavan.search.EllavanAlbumResponse
import com.talvito.ellavan.search.EllavanArtist
import com.talvito.ellavan.search.EllavanArtistResponse
import com.talvito.ellavan.search.EllavanCategories
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanCuratedPlaylistResponse
import com.talvito.ellavan.search.EllavanCuratedPlaylistsResponse
import com.talvito.ellavan.search.EllavanHomeRowsResponse
import com.talvito.ellavan.search.EllavanNewEpisodesResponse
import com.talvito.ellavan.search.EllavanPlaylist
import com.talvito.ellavan.search.EllavanPodcastChannelHeader
import com.talvito.ellavan.search.EllavanPodcastChannelResponse
import com.talvito.ellavan.search.EllavanPodcastDetail
import com.talvito.ellavan.search.EllavanPodcastEpisode
import com.talvito.ellavan.search.EllavanPodcastGenrePageResponse
import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import com.talvito.ellavan.search.EllavanPodcastGenresResponse
import com.talvito.ellavan.search.EllavanPodcastResponse
import com.talvito.ellavan.search.EllavanPodcastShow
import com.talvito.ellavan.search.EllavanSearchResponse
import com.talvito.ellavan.search.EllavanTrack
import com.talvito.ellavan.search.EllavanTrackAlbum

/**
 * The offline answers `MusicRepository` falls back to when the catalog API cannot be reached: the
 * same calls as `SearchService` (album, artist, home, search, podcasts, curated playlists), answered
 * from the downloaded subset ([snapshot]; null when none is held, which lets the network error stand).
 * The two filters are the API's: `allowFemale` (false hides female artists and the subset's
 * female-blocked ids) and `blockVideos` (true hides video tracks); the subset's globally blocked ids
 * are always hidden.
 */
class SubsetReads(private val snapshot: suspend () -> SubsetCorpus?) {

    /**
     * Returns null when no snapshot is held, or when the album is unknown or hidden by the
     * filters. Tracks follow the album's track refs, each taking the ref's pos as its track
     * number. Refs whose track is missing or hidden are dropped without renumbering, so the
     * numbers can skip (1, 3).
     */
    suspend fun album(browseId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanAlbumResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        val album = v.albums[browseId]?.takeIf { v.albumOk(it) } ?: return null
        val tracks = v.albumTracks[browseId].orEmpty().mapNotNull { ref ->
            v.tracks[ref.videoId]?.takeIf { v.trackOk(it) }?.let { v.track(it, album).copy(trackNumber = ref.pos, fromAlbum = true) }
        }
        // An artist missing from the artist map gives an empty name rather than failing the whole
        // album.
        val artistName = v.artists[album.artistId]?.name.orEmpty()
        return EllavanAlbumResponse(
            EllavanAlbumHeader(album.id, album.playlistId, album.title, artistName, album.artistId, album.year, album.thumbnail),
            tracks,
        )
    }

    /**
     * Tracks are ordered by play count and albums by year, both descending, with null counted as
     * 0. Each list is then split into songs and videos, or into albums and singles (single or EP
     * type).
     */
    suspend fun artist(browseId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanArtistResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        val artist = v.artists[browseId]?.takeIf { v.artistOk(it.id) } ?: return null
        val tracks = v.c.tracks.filter { it.artistId == browseId && v.trackOk(it) }.sortedByDescending { it.playCount ?: 0L }
        val albums = v.c.albums.filter { it.artistId == browseId && v.albumOk(it) }.sortedByDescending { it.year ?: 0 }
        return EllavanArtistResponse(
            artist = v.artist(artist),
            songs = tracks.filter { !it.isVideo }.map { v.track(it) },
            videos = tracks.filter { it.isVideo }.map { v.track(it) },
            albums = albums.filter { !it.isSingle }.map { v.album(it) },
            singles = albums.filter { it.isSingle }.map { v.album(it) },
            playlists = v.c.artistPlaylists.filter { it.artistId == browseId && it.id !in v.global }
                .map { EllavanPlaylist(it.id, it.title, artist.name, it.thumbnail, null) },
        )
    }

    /** The home rows by the subset's ranking; community playlists by views when none is ranked. */
    suspend fun home(allowFemale: Boolean, blockVideos: Boolean): EllavanHomeRowsResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        // Ranked entries are ordered by row, then by pos within the row. distinct() in refs keeps
        // the first occurrence of a repeated id, so the ranking order survives.
        val ranked = v.c.homeRank.sortedWith(compareBy({ it.row }, { it.pos }))
        fun refs(kind: String) = ranked.filter { it.kind == kind }.map { it.refId }.distinct()
        // Ranked community ids missing from the corpus are skipped. If that leaves nothing,
        // whether because no community entry is ranked or because none of the ranked ids resolve,
        // every community playlist is used instead, most viewed first. The globally blocked ones
        // are removed afterwards.
        val community = refs("community").mapNotNull { id -> v.c.community.firstOrNull { it.id == id } }
            .ifEmpty { v.c.community.sortedByDescending { it.viewCount ?: 0L } }
        return EllavanHomeRowsResponse(
            albums = refs("album").mapNotNull { v.albums[it]?.takeIf(v::albumOk) }.map { v.album(it) },
            videos = refs("video").mapNotNull { v.tracks[it]?.takeIf(v::trackOk) }.map { v.track(it) },
            artists = refs("artist").mapNotNull { v.artists[it]?.takeIf { a -> v.artistOk(a.id) } }.map { v.artist(it) },
            playlists = community.filter { it.id !in v.global }.map { v.playlist(it) },
        )
    }

    /** Every word of [query] must appear in a result's title or name (case and accents ignored). */
    suspend fun search(limit: Int, query: String, allowFemale: Boolean, blockVideos: Boolean): EllavanSearchResponse? {
        // Example: the query "AC/DC!" normalizes to the words ac and dc, and a result matches only
        // if its normalized text contains both.
        val v = view(allowFemale, blockVideos) ?: return null
        val q = query.trim()
        val words = normalize(q).split(' ').filter { it.isNotEmpty() }
        // A query of only spaces or punctuation yields no words and returns an empty response with
        // count 0, without scanning the corpus.
        if (words.isEmpty()) return EllavanSearchResponse(q, 0, EllavanCategories())
        // The texts are joined with a space before matching, so one word may match the title and
        // another the artist name. Matching is by substring, so love also matches lovely.
        fun matches(vararg texts: String?) = normalize(texts.filterNotNull().joinToString(" ")).let { t -> words.all { it in t } }
        // Each category is capped separately; a limit of 0 becomes 1 and a limit of 500 becomes
        // 200.
        val n = limit.coerceIn(1, 200)
        val tracks = v.c.tracks.filter { v.trackOk(it) && matches(it.title, v.artists[it.artistId]?.name) }
            .sortedByDescending { it.playCount ?: 0L }
        // Albums keep the corpus order; unlike tracks they are not sorted.
        val albums = v.c.albums.filter { v.albumOk(it) && matches(it.title, v.artists[it.artistId]?.name) }
        val shows = v.shows().filter { matches(it.name, it.author) }
        // Episodes are kept only when their show is a visible show, and only the episode title is
        // matched against the query.
        val showIds = v.shows().associateBy { it.id }
        val categories = EllavanCategories(
            artists = v.c.artists.filter { v.artistOk(it.id) && matches(it.name) }.take(n).map { v.artist(it) },
            songs = tracks.filter { !it.isVideo }.take(n).map { v.track(it) },
            albums = albums.filter { !it.isSingle }.take(n).map { v.album(it) },
            singles = albums.filter { it.isSingle }.take(n).map { v.album(it) },
            videos = tracks.filter { it.isVideo }.take(n).map { v.track(it) },
            community = v.c.community.filter { it.id !in v.global && matches(it.title, it.author) }.take(n).map { v.playlist(it) },
            podcasts = shows.take(n).map { v.show(it) },
            episodes = v.c.podcastEpisodes.filter { it.showId in showIds && matches(it.title) }.take(n)
                .map { v.episode(it, showIds.getValue(it.showId)) },
        )
        // The count is of the items actually returned after each category's cap, not of all
        // matches.
        val count = with(categories) {
            artists.size + songs.size + albums.size + singles.size + videos.size + playlists.size + community.size + podcasts.size + episodes.size
        }
        return EllavanSearchResponse(q, count, categories)
    }

    /**
     * Episodes of visible shows, newest first. publishedAt is compared as a string, and a missing
     * date sorts last as empty text. A negative limit becomes 0 and returns an empty list.
     */
    suspend fun newEpisodes(limit: Int, allowFemale: Boolean, blockVideos: Boolean): EllavanNewEpisodesResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        val shows = v.shows().associateBy { it.id }
        return EllavanNewEpisodesResponse(
            v.c.podcastEpisodes.filter { it.showId in shows }.sortedByDescending { it.publishedAt.orEmpty() }
                .take(limit.coerceAtLeast(0)).map { v.episode(it, shows.getValue(it.showId)) },
        )
    }

    /** A podcast by its numeric id, or (with no id) the podcast of episode [videoId]. */
    suspend fun podcast(podcastId: Int, videoId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        // With no positive id, the show is taken from the first episode whose videoId matches. If
        // no visible show has that id, or no episode matches, the result is null.
        val showId = if (podcastId > 0) podcastId.toString() else v.c.podcastEpisodes.firstOrNull { it.videoId == videoId }?.showId
        val show = v.shows().firstOrNull { it.id == showId } ?: return null
        return EllavanPodcastResponse(
            EllavanPodcastDetail(show.id, show.name, show.author, show.channelId, show.thumbnail, null, show.genres),
            v.episodesOf(show).map { v.episode(it, show) },
        )
    }

    suspend fun podcastChannel(channelId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastChannelResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        // The channel must exist and pass the same filter rules as artists. Episodes of all its
        // visible shows are merged into one list, newest first.
        val channel = v.c.podcastChannels.firstOrNull { it.id == channelId }?.takeIf { v.channelOk(it.id) } ?: return null
        val shows = v.shows().filter { it.channelId == channelId }
        return EllavanPodcastChannelResponse(
            EllavanPodcastChannelHeader(channel.id, channel.name, channel.thumbnail),
            shows.map { v.show(it) },
            shows.flatMap { s -> v.episodesOf(s).map { v.episode(it, s) } }.sortedByDescending { it.publishedAt.orEmpty() },
        )
    }

    /** The genres of the shown podcasts, most shows first. */
    suspend fun podcastGenres(allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastGenresResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        // Counts every genre entry across the visible shows, with ties ordered by name. Example:
        // shows with [news, comedy] and [comedy] give comedy 2 and news 1.
        val genres = v.shows().flatMap { it.genres }.groupingBy { it }.eachCount().entries
            .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .map { (genre, shows) -> genreSummary(genre, shows) }
        // The middle list of the response is always empty here.
        return EllavanPodcastGenresResponse(genres.size, emptyList(), genres)
    }

    suspend fun podcastGenre(genrePath: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastGenrePageResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        // The genre is matched ignoring case. The summary uses the spelling found on the first
        // matching show, so a request for NEWS gives news and News.
        val shows = v.shows().filter { s -> s.genres.any { it.equals(genrePath, ignoreCase = true) } }
        if (shows.isEmpty()) return null
        val genre = shows.first().genres.first { it.equals(genrePath, ignoreCase = true) }
        return EllavanPodcastGenrePageResponse(genreSummary(genre, shows.size), shows.map { v.show(it) })
    }

    /**
     * Playlists come in pos order, minus the globally blocked ones. A playlist is also dropped
     * when none of its tracks survive the filters.
     */
    suspend fun curatedPlaylists(allowFemale: Boolean, blockVideos: Boolean): EllavanCuratedPlaylistsResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        return EllavanCuratedPlaylistsResponse(
            v.c.ellavanPlaylists.sortedBy { it.pos }.filter { it.id !in v.global }
                .map { p -> v.curated(p, v.curatedTracks(p.id)) }.filter { it.trackCount > 0 },
        )
    }

    suspend fun curatedPlaylist(fullId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanCuratedPlaylistResponse? {
        val v = view(allowFemale, blockVideos) ?: return null
        val playlist = v.c.ellavanPlaylists.firstOrNull { it.id == fullId && it.id !in v.global } ?: return null
        val tracks = v.curatedTracks(playlist.id)
        // The playlist's album items in pos order, with unknown or hidden albums skipped.
        val albums = v.c.ellavanItems.filter { it.playlistId == playlist.id && it.kind == "album" }.sortedBy { it.pos }
            .mapNotNull { v.albums[it.refId]?.takeIf(v::albumOk) }.map { v.album(it) }
        return EllavanCuratedPlaylistResponse(v.curated(playlist, tracks), albums, tracks)
    }

    /**
     * The snapshot lambda is invoked on every query; a null result becomes a null View.
     */
    private suspend fun view(allowFemale: Boolean, blockVideos: Boolean): View? =
        snapshot()?.let { View(it, allowFemale, blockVideos) }

    /**
     * Only the first character is titlecased: comedy becomes Comedy.
     */
    private fun genreSummary(genre: String, shows: Int) =
        EllavanPodcastGenreSummary(genre, genre.replaceFirstChar { it.titlecase() }, null, shows)

    /**
     * The type is compared ignoring case, so Single and EP also count.
     */
    private val SubAlbum.isSingle get() = type.equals("single", ignoreCase = true) || type.equals("ep", ignoreCase = true)

    /**
     * Holds one query's view of the corpus. The corpus maps and block sets are cast unchecked to
     * their element types, so a differently typed entry would fail later, when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    private class View(val c: SubsetCorpus, val allowFemale: Boolean, val blockVideos: Boolean) {
        val artists = c.artistsMap as Map<String, ArtistRef>
        val tracks = c.tracksMap as Map<String, SubTrack>
        val albums = c.albumsById.value as Map<String, SubAlbum>
        val albumTracks = c.albumTracksByAlbum.value as Map<String, List<AlbumTrackRef>>
        val global = c.blocked.globalBlocked as Set<String>
        private val female = c.blocked.femaleBlocked as Set<String>
        private val channels = c.podcastChannels.associateBy { it.id }

        /** The album each video first appears on (the smallest album id, as the corpus's own index picks it). */
        private val albumOf: Map<String, SubAlbum> by lazy {
            // Refs whose album is not in the album map are skipped. Because the index is lazy, it
            // is built only when a track is mapped without its album. Example: a video on albums
            // b2 and a7 maps to a7.
            c.albumTracks.mapNotNull { ref -> albums[ref.albumId]?.let { ref.videoId to it } }
                .groupBy({ it.first }, { it.second }).mapValues { (_, list) -> list.minBy { it.id } }
        }

        // A null id passes. A globally blocked id always fails. With allowFemale false, an id
        // fails when it is in the female-blocked set or its artist is flagged female; an id absent
        // from the artist map passes unless it is in that set.
        fun artistOk(id: String?): Boolean =
            id == null || (id !in global && (allowFemale || (id !in female && artists[id]?.isFemale != true)))
        // Video tracks are removed only when blockVideos is true.
        fun trackOk(t: SubTrack) = t.videoId !in global && artistOk(t.artistId) && !(blockVideos && t.isVideo)
        fun albumOk(a: SubAlbum) = a.id !in global && artistOk(a.artistId)
        // The same rules as artistOk, applied to podcast channels through the channel map.
        fun channelOk(id: String?): Boolean =
            id == null || (id !in global && (allowFemale || (id !in female && channels[id]?.isFemale != true)))
        // Recomputed on each call, so search filters the shows twice.
        fun shows() = c.podcasts.filter { it.id !in global && channelOk(it.channelId) }
        // Episodes are checked only against the global block set, not against the artist or video
        // filters.
        fun episodesOf(show: SubPodcastShow) =
            c.podcastEpisodes.filter { it.showId == show.id && it.videoId !in global }.sortedByDescending { it.publishedAt.orEmpty() }

        fun artist(a: ArtistRef) = EllavanArtist(a.id, a.name, a.thumbnail)
        fun album(a: SubAlbum) = EllavanAlbum(a.id, a.playlistId, a.title, artists[a.artistId]?.name.orEmpty(), a.artistId, a.year, a.thumbnail)
        // The thumbnail comes from the album, so a track with no album, whether passed in or found
        // in albumOf, has no thumbnail.
        fun track(t: SubTrack, on: SubAlbum? = albumOf[t.videoId]) = EllavanTrack(
            videoId = t.videoId, title = t.title, artist = artists[t.artistId]?.name.orEmpty(), artistId = t.artistId,
            thumbnail = on?.thumbnail, album = on?.let { EllavanTrackAlbum(it.id, it.title) }, explicit = t.explicit,
            durationSec = t.durationSec,
        )
        fun playlist(p: SubCommunity) = EllavanPlaylist(p.id, p.title, p.author.orEmpty(), p.thumbnail, p.whitelisted)
        fun show(s: SubPodcastShow) = EllavanPodcastShow(s.id, s.name, s.author, s.channelId, s.thumbnail, s.episodeCountText)
        fun episode(e: SubPodcastEpisode, s: SubPodcastShow) =
            EllavanPodcastEpisode(e.videoId, e.title, s.id, s.name, s.channelId, e.thumbnail, e.durationSec ?: 0, e.publishedAt)
        // Ranks are assigned after hidden and unknown tracks are removed, so they always run 1 to
        // n without gaps.
        fun curatedTracks(playlistId: String) = c.ellavanItems.filter { it.playlistId == playlistId && it.kind == "track" }
            .sortedBy { it.pos }.mapNotNull { tracks[it.refId]?.takeIf(::trackOk) }
            .mapIndexed { i, t -> track(t).copy(rank = i + 1) }
        // The cover is the first visible track's thumbnail. The duration is the sum of the tracks'
        // durations with null counted as 0.
        fun curated(p: SubEllavanPlaylist, tracks: List<EllavanTrack>) = EllavanCuratedPlaylist(
            p.id, p.title, tracks.firstOrNull()?.thumbnail, tracks.size, tracks.sumOf { it.durationSec ?: 0 }, p.year?.toString(),
        )
    }

    private companion object {
        /**
         * Matches runs of combining marks, which are what NFD splits accents into.
         */
        private val marks = Regex("\\p{Mn}+")
        /**
         * Lowercases, decomposes, strips the accents, then turns each run of non-letters and
         * non-digits into one space. Example: Beyoncé! becomes "beyonce ".
         */
        fun normalize(text: String) =
            java.text.Normalizer.normalize(text.lowercase(), java.text.Normalizer.Form.NFD).replace(marks, "").replace(Regex("[^\\p{L}\\p{N}]+"), " ")
    }
}
