/*
 * Turns catalog responses from the search service into the item lists, shelves and pages the
 * screens show, mapping raw results through SearchResultMapper and dropping entries with blank or
 * repeated ids. Most loaders give Helpers.retryOnIoError a live client call and the matching
 * offlineReads call with the same arguments; the rest call the client directly and let its
 * exceptions reach the caller. Search responses go through searchCached, whose mutex-guarded map
 * is keyed on limit, both filters and the trimmed query, so search, searchSections, browseFiltered
 * and searchSongs reuse earlier fetches. The genre list and the podcast genre catalog each keep a
 * single-entry cache that lasts 60 seconds per filter pair.
 */
package app.genre

import android.content.Context
import app.genre.SearchUrls.absoluteUrl
import app.items.EpisodeItem
import app.cast.LruCacheMap
import app.corpus.SubsetRepository
import app.items.AlbumItem
import app.items.ArtistItem
import app.items.DownloadManager
import app.items.PodcastChannel
import app.items.PodcastInfo
import app.items.SearchSections
import app.items.SongRef
import app.pages.FetchResponse
import app.pages.FilteredItems
import app.pages.PodcastPage
import app.pages.ReadSummary
import app.pages.SectionsResult
import app.pages.Shelf
import app.genre.NetworkFallback as Helpers
import app.genre.SongCountText as StringResources
import com.talvito.ellavan.search.SearchService
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanGenreSummary
import com.talvito.ellavan.search.EllavanSearchResponse
import com.talvito.ellavan.search.EllavanStation
import com.talvito.ellavan.search.EllavanStationTuneInResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

/**
 * Holds the service client, the offline reader and an Android context that this class uses only
 * for song-count labels; the caches below live as long as the instance, so every caller sharing
 * one repository shares them.
 */
class MusicRepository(
    val client: SearchService,
    val offlineReads: SubsetRepository,
    val context: Context,
) {

    // Key, timestamp and catalog of the last podcast genre load
    @Volatile
    var podcastGenresCache: Triple<String, Long, PodcastGenreCatalog>? = null

    // Key, timestamp and list of the last genre load
    @Volatile
    var genresCache: Triple<String, Long, List<EllavanGenreSummary>>? = null

    /**
     * Turns a track count into a label through StringResources.songCount; every playlist mapping
     * here and the header in loadPlaylist use it.
     */
    val countFormatter: (Int) -> String = { count -> StringResources.songCount(context, count) }

    /**
     * Held only around reads and writes of searchCache, never across a network call, so two
     * simultaneous misses for one key both fetch and the later put wins.
     */
    val searchMutex = Mutex()

    // Search responses by "limit|primary|secondary|query", guarded by searchMutex
    val searchCache = LruCacheMap(16, 0.75f, true, 2) as MutableMap<String, EllavanSearchResponse>

    /** [search] under the name the search screen's task (app.settings.MultiStepSuspendTask kind 4) calls. */
    suspend fun browse(query: String, options: SearchOptions): SearchSections = search(query, options)

    suspend fun search(query: String, options: SearchOptions): SearchSections {
        // Limit 8 yields the same cache key as searchSections for the same query and filters, so
        // the two share one fetch.
        val response = searchCached(limit = 8, query = query, options = options)
        val cats = response.categories
        val hideExplicit = options.hideExplicit

        // Categories are concatenated in this order before distinctBy, which keeps the first item
        // per id, so when a song and a video share an id the song entry stays.
        val headerItems = buildList {
            addAll(SearchResultMapper.trackResults(cats.songs, hideExplicit, false))
            addAll(SearchResultMapper.artistResults(response))
            addAll(SearchResultMapper.albumResults(response))
            addAll(SearchResultMapper.trackResults(cats.videos, hideExplicit, true))
            addAll(SearchResultMapper.playlistResults(cats.communityPlaylists, countFormatter))
            addAll(SearchResultMapper.playlistResults(cats.playlists, countFormatter))
            addAll(SearchResultMapper.podcastShowResults(cats.podcasts))
            addAll(SearchResultMapper.podcastEpisodeResults(cats.episodes))
        }.distinctBy { it.id }

        // Suggestion candidates are artist names first, then song titles, with explicit songs
        // skipped only when hideExplicit is set.
        val orderedCandidates = buildList {
            addAll(cats.artists.map { it.name })
            addAll(cats.songs.filter { !(hideExplicit && it.explicit) }.map { it.title })
        }

        // Example: candidates ["Abba", "ABBA", "", "Waterloo"] become ["Abba", "Waterloo"]: the
        // blank is dropped, the case-insensitive match keeps the first spelling, and at most five
        // names survive.
        val orderedHeaderSuggestions = orderedCandidates
            .filterNot { it.isBlank() }
            .distinctBy { it.lowercase() }
            .take(5)

        return SearchSections(
            orderedHeaderSuggestions = orderedHeaderSuggestions,
            headerItems = headerItems,
        )
    }

    suspend fun loadAlbum(
        browseId: String,
        playlistId: String?,
        options: SearchOptions,
    ): FetchResponse? {
        // The client call and an offlineReads call with identical arguments both go to
        // retryOnIoError; its result is checked for null below.
        val response = Helpers.retryOnIoError(
            { client.album(browseId, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.album(browseId, options.primaryFilter, options.secondaryFilter) },
        )

        if (response != null) {
            val header = response.album
            val albumId = header.id
            val thumbnailUrl = header.thumbnail
            val albumArtistId = header.artistId
            val albumArtistName = header.artist

            // A missing playlist id, or one equal to the album id, falls back to the header's
            val realPlaylistId = if (playlistId == null || playlistId == albumId) {
                // Example: with no playlistId passed and a header without its own playlist id, the
                // album id itself becomes the playlist id.
                header.playlistId ?: header.id
            } else {
                playlistId
            }

            // Artists is null rather than an empty list when the header's artist name is blank,
            // and explicit is always false here whatever the tracks say.
            val albumItem = AlbumItem(
                browseId = albumId,
                playlistId = realPlaylistId,
                title = header.title,
                artists = if (albumArtistName.isBlank()) null else listOf(
                    SongRef(albumArtistName, albumArtistId)
                ),
                year = header.year,
                thumbnail = thumbnailUrl.orEmpty(),
                explicit = false
            )
            // Tracks with blank ids are dropped; a null position sorts as Int.MAX_VALUE, so
            // unnumbered tracks go last and, because sortedBy is stable, keep their response
            // order.
            val tracks = response.tracks.filter { !it.id.isBlank() }.sortedBy { it.position ?: Int.MAX_VALUE }
            val songs = tracks
                .map { track ->
                    val baseItem = SearchResultMapper.toSongItem(track, false)
                    // When the first track artist's name equals the album artist and the header
                    // has an artist id, the whole list becomes that one linked ref, so any further
                    // track artists are dropped; otherwise the mapped list is kept.
                    val mappedArtists = if (albumArtistId != null && baseItem.artists.firstOrNull()?.name == albumArtistName) {
                        listOf(SongRef(albumArtistName, albumArtistId))
                    } else {
                        baseItem.artists
                    }
                    // Every song points back to the album and takes the album thumbnail, or a
                    // per-track URL built from the track id when the header has none.
                    baseItem.copy(
                        artists = mappedArtists,
                        album = PodcastChannel(albumItem.title, albumItem.id),
                        thumbnail = thumbnailUrl ?: SearchResultMapper.thumbnailUrl(track.id)
                    )
                }
                .distinctBy { it.id }

            // Dedup by id happens before applyContentFilter, which receives the final song list.
            return FetchResponse(
                album = albumItem,
                songs = SearchResultMapper.applyContentFilter(songs),
            )
        }
        return null
    }

    suspend fun loadArtist(browseId: String, options: SearchOptions): ReadSummary? {
        val response = Helpers.retryOnIoError(
            { client.artist(browseId, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.artist(browseId, options.primaryFilter, options.secondaryFilter) },
        )

        if (response != null) {
            val hideExplicit = options.hideExplicit
            // Shelves appear only when non-empty, in the fixed order Songs, Albums, Singles,
            // Videos, Playlists, under these literal titles.
            val shelves = buildList {
                SearchResultMapper.trackResults(response.songs, hideExplicit, false)
                    .takeIf { it.isNotEmpty() }?.let { add(Shelf("Songs", it, null)) }
                SearchResultMapper.albumListResults(response.albums)
                    .takeIf { it.isNotEmpty() }?.let { add(Shelf("Albums", it, null)) }
                SearchResultMapper.singleListResults(response.singles)
                    .takeIf { it.isNotEmpty() }?.let { add(Shelf("Singles", it, null)) }
                SearchResultMapper.trackResults(response.videos, hideExplicit, true)
                    .takeIf { it.isNotEmpty() }?.let { add(Shelf("Videos", it, null)) }
                SearchResultMapper.playlistResults(response.playlists, countFormatter)
                    .takeIf { it.isNotEmpty() }?.let { add(Shelf("Playlists", it, null)) }
            }
            // The third argument stays null here; loadPodcastChannel fills that slot with the
            // channel description.
            return ReadSummary(
                SearchResultMapper.toArtistItem(response.artist),
                shelves,
                null,
            )
        }
        return null
    }

    @Throws(IOException::class)
    suspend fun loadPlaylist(fullId: String, options: SearchOptions): PlaylistPage {
        // There is no offline fallback here, so exceptions from the client propagate, as @Throws
        // declares for Java callers.
        val response = client.playlist(fullId, options.primaryFilter, options.secondaryFilter)
        val hideExplicit = options.hideExplicit
        val header = response.header
        val songHeaderItems = SearchResultMapper.trackResults(response.tracks, hideExplicit, false)

        // The count label comes from the size of the mapped track list, not of response.tracks,
        // and is null when that list is empty; a blank author also becomes null.
        val playlistInfo = DownloadManager(
            fullId,
            header.title,
            header.author.takeUnless { it.isBlank() }?.let { SongRef(it, null) },
            songHeaderItems.size.takeIf { it > 0 }?.let(countFormatter),
            header.thumbnail,
            null,
            null,
            null,
            false,
        )
        return PlaylistPage(
            playlistInfo,
            songHeaderItems,
        )
    }

    suspend fun loadHomeRows(options: SearchOptions): HomeRows {
        val response = Helpers.retryOnIoError(
            { client.home(options.primaryFilter, options.secondaryFilter) },
            { offlineReads.home(options.primaryFilter, options.secondaryFilter) },
        )

        // Albums are deduplicated by playlistId rather than id, and videos are mapped with
        // hideExplicit false whatever options says.
        return HomeRows(
            SearchResultMapper.applyContentFilter(
                response.albums
                    .filter { !it.id.isBlank() }
                    .map { SearchResultMapper.toAlbumItem(it) }
                    .distinctBy { it.playlistId }
            ),
            SearchResultMapper.trackResults(response.videos, false, true),
            SearchResultMapper.applyContentFilter(
                response.artists
                    .filter { !it.id.isBlank() }
                    .map { SearchResultMapper.toArtistItem(it) }
                    .distinctBy { it.id }
            ),
            SearchResultMapper.playlistResults(response.playlists, countFormatter),
        )
    }

    @Throws(IOException::class)
    suspend fun loadVideoHome(options: SearchOptions): VideoHomeRows {
        // Direct client call with no fallback; trending and new videos pass hideExplicit false,
        // and only the artists go through applyContentFilter.
        val response = client.videoHome(options.primaryFilter, options.secondaryFilter)
        return VideoHomeRows(
            SearchResultMapper.trackResults(response.trending, false, true),
            SearchResultMapper.trackResults(response.newly, false, true),
            SearchResultMapper.applyContentFilter(
                response.artists
                    .filter { !it.id.isBlank() }
                    .map { SearchResultMapper.toArtistItem(it) }
                    .distinctBy { it.id }
            ),
        )
    }

    @Throws(IOException::class)
    suspend fun loadStations(): List<EllavanStation> {
        val response = client.stations()
        // Inactive or blank-id stations are removed before dedup, then each kept station's
        // thumbnail is rewritten by absoluteUrl.
        return response.stations
            .filter { it.active && !it.id.isBlank() }
            .distinctBy { it.id }
            .map { it.copy(thumbnail = absoluteUrl(it.thumbnail)) }
    }

    suspend fun tuneInStation(stationId: String, offset: Int): EllavanStationTuneInResponse? {
        val response = client.tuneInStation(stationId, offset)
        // A null response stays null; otherwise only the nested station's thumbnail is replaced.
        return response?.copy(
            station = response.station.copy(thumbnail = absoluteUrl(response.station.thumbnail))
        )
    }

    suspend fun loadRadio(videoId: String): RadioTracks {
        val response = client.radio(videoId)
        // The continuation from the response is passed through unchanged beside the mapped tracks.
        return RadioTracks(SearchResultMapper.trackResults(response.tracks, false, false), response.continuation)
    }

    suspend fun loadRadioFor(
        videoId: String,
        watchParams: String?,
        options: SearchOptions,
    ): RadioTracks {
        // Same mapping as loadRadio, but the request also carries watchParams and both filters.
        val response = client.radioFor(videoId, watchParams, options.primaryFilter, options.secondaryFilter)
        return RadioTracks(SearchResultMapper.trackResults(response.tracks, false, false), response.continuation)
    }

    /**
     * Returns only the mapped episodes of the response; the limit is forwarded unchanged to both
     * the client and the offline call.
     */
    suspend fun loadNewEpisodes(
        limit: Int,
        options: SearchOptions,
    ) = SearchResultMapper.podcastEpisodeResults(
        Helpers.retryOnIoError(
            { client.newEpisodes(limit, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.newEpisodes(limit, options.primaryFilter, options.secondaryFilter) },
        ).episodes
    )

    suspend fun loadPodcast(
        podcastId: Int,
        videoId: String,
        options: SearchOptions,
    ): PodcastPage? {
        val response = Helpers.retryOnIoError(
            { client.podcast(podcastId, videoId, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.podcast(podcastId, videoId, options.primaryFilter, options.secondaryFilter) },
        ) ?: return null
        // Returns null when there is no response, no detail, or a detail with a blank id.
        val detail = response.detail
            ?.takeUnless { it.id.isBlank() }
            ?: return null
        // A channel link exists only when the author name is non-blank; its id may still be null.
        val channel = detail.author
            ?.takeUnless { it.isBlank() }
            ?.let { SongRef(it, detail.authorId) }
        // nextOffset becomes the string continuation, e.g. 20 gives "20", and null stays null.
        return PodcastPage(
            showInfo = PodcastInfo(
                detail.id,
                detail.title,
                channel,
                null,
                detail.thumbnail,
                null,
                null,
                detail.authorId,
                detail.categories,
            ),
            episodes = SearchResultMapper.podcastEpisodeResults(response.episodes),
            continuation = response.nextOffset?.toString(),
        )
    }

    suspend fun loadPodcastChannel(
        channelId: String,
        options: SearchOptions,
    ): PodcastChannelPage? {
        val response = Helpers.retryOnIoError(
            { client.podcastChannel(channelId, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.podcastChannel(channelId, options.primaryFilter, options.secondaryFilter) },
        ) ?: return null
        // As in loadPodcast, a missing response, a missing header or a blank header id all give
        // null.
        val header = response.header
            ?.takeUnless { it.id.isBlank() }
            ?: return null
        val sections = buildList {
            SearchResultMapper.podcastShowResults(response.shows)
                .takeIf { it.isNotEmpty() }?.let { add(Shelf("Podcasts", it, null)) }
            SearchResultMapper.podcastEpisodeResults(response.episodes)
                .takeIf { it.isNotEmpty() }?.let { add(Shelf("Episodes", it, null)) }
        }
        // The channel header is shown as an ArtistItem that uses header.id in two of its slots,
        // with the channel description as the summary's third field.
        val page = ReadSummary(
            ArtistItem(header.id, header.title, header.thumbnail, header.id, null, null, null),
            sections,
            header.description,
        )
        // nextOffset stays an Int here, unlike the string continuation in loadPodcast.
        return PodcastChannelPage(page, response.nextOffset)
    }

    suspend fun loadChannelEpisodes(
        offset: Int,
        browseId: String,
        options: SearchOptions,
    ): Pair<List<EpisodeItem>, Int?>? {
        // A null client response maps to null; otherwise the mapped episodes are paired with the
        // response's next offset.
        val response = client.channelEpisodes(offset, browseId, options.primaryFilter, options.secondaryFilter)
            ?: return null
        return SearchResultMapper.podcastEpisodeResults(response.episodes) to response.nextOffset
    }

    @Throws(IOException::class)
    suspend fun loadPodcastHome(options: SearchOptions): PodcastHomeRows {
        val response = client.podcastHome(options.primaryFilter, options.secondaryFilter)
        return PodcastHomeRows(
            SearchResultMapper.podcastShowResults(response.shows),
            SearchResultMapper.podcastShowResults(response.popular),
            SearchResultMapper.podcastEpisodeResults(response.newEpisodes),
        )
    }

    suspend fun loadPodcastGenres(options: SearchOptions): PodcastGenreCatalog {
        // The cache key is both filters joined by "|".
        val cacheKey = "${options.primaryFilter}|${options.secondaryFilter}"
        val now = System.currentTimeMillis()
        // Example: a catalog stored at ts 1_000_000 is returned at now 1_059_999 (a gap of 59_999)
        // but refetched at 1_060_000; a different key always refetches and then replaces the
        // single entry.
        podcastGenresCache?.let { (key, ts, catalog) ->
            if (key == cacheKey && now - ts < 60_000) return catalog
        }

        val response = Helpers.retryOnIoError(
            { client.podcastGenres(options.primaryFilter, options.secondaryFilter) },
            { offlineReads.podcastGenres(options.primaryFilter, options.secondaryFilter) },
        )
        val catalog = PodcastGenreCatalog(
            subgenreLabels = response.subgenreLabels,
            genres = response.genres
                .filter { it.id.isNotBlank() }
                .distinctBy { it.id },
        )
        // Written without a lock, so concurrent cold calls may each fetch, and the last assignment
        // wins.
        podcastGenresCache = Triple(cacheKey, now, catalog)
        return catalog
    }

    suspend fun loadPodcastGenrePage(
        genrePath: String,
        options: SearchOptions,
    ): PodcastGenrePage? {
        val response = Helpers.retryOnIoError(
            { client.podcastGenre(genrePath, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.podcastGenre(genrePath, options.primaryFilter, options.secondaryFilter) },
        ) ?: return null
        // A response whose genre id is blank counts as no page.
        if (response.genre.id.isBlank()) return null
        return PodcastGenrePage(
            genre = response.genre.title,
            shows = SearchResultMapper.podcastShowResults(response.shows),
        )
    }

    suspend fun loadGenres(options: SearchOptions): List<EllavanGenreSummary> {
        val cacheKey = "${options.primaryFilter}|${options.secondaryFilter}"
        val now = System.currentTimeMillis()
        // Same 60-second single-entry rule as loadPodcastGenres, but the fetch below has no
        // offline fallback, so its exceptions reach the caller.
        genresCache?.let { (key, ts, genres) ->
            if (key == cacheKey && now - ts < 60_000) return genres
        }
        val response = client.genres(options.primaryFilter, options.secondaryFilter)
        val genres = response.genres
            .filter { it.id.isNotBlank() }
            .distinctBy { it.id }
        genresCache = Triple(cacheKey, now, genres)
        return genres
    }

    /** The genre page with its songs from [offset] on (the genre screen's next pages). */
    @JvmOverloads
    suspend fun loadGenrePage(
        id: Int,
        name: String,
        options: SearchOptions,
        offset: Int = 0,
    ): PageInfo? {
        // A null client response gives null; nextOffset is handed back for the caller's next page
        // request.
        val response = client.genrePage(id, name, options.primaryFilter, options.secondaryFilter, offset)
            ?: return null
        val hideExplicit = options.hideExplicit

        val header = response.header
        val artists = SearchResultMapper.applyContentFilter(
            response.artists
                .filter { it.id.isNotBlank() }
                .map { SearchResultMapper.toArtistItem(it) }
                .distinctBy { it.id }
        )
        // Artists go through applyContentFilter, albums and singles use genreAlbumResults, and
        // songs and videos honour hideExplicit.
        val albums = SearchResultMapper.genreAlbumResults(response.albums)
        val singles = SearchResultMapper.genreAlbumResults(response.singles)
        val tracks = SearchResultMapper.trackResults(response.songs, hideExplicit, false)
        val videos = SearchResultMapper.trackResults(response.videos, hideExplicit, true)

        return PageInfo(
            header,
            artists,
            albums,
            singles,
            tracks,
            videos,
            response.nextOffset,
        )
    }

    @Throws(IOException::class)
    suspend fun loadGenreFacet(
        genreName: String,
        facet: String,
        options: SearchOptions,
        offset: Int,
    ): GenreFacetPage? {
        // A fixed 200 follows the offset in the call; a null client response gives null.
        val response = client.genreFacet(genreName, facet, options.primaryFilter, options.secondaryFilter, offset, 200)
            ?: return null
        return GenreFacetPage(
            items = SearchResultMapper.applyContentFilter(
                response.albums
                    .filter { it.id.isNotBlank() }
                    .map { SearchResultMapper.toAlbumItem(it) }
                    .distinctBy { it.id }
            ),
            nextOffset = response.nextOffset,
        )
    }

    /**
     * Blank ids are dropped and the first playlist of each id is kept.
     */
    suspend fun loadCuratedPlaylists(options: SearchOptions): List<EllavanCuratedPlaylist> =
        Helpers.retryOnIoError(
            { client.curatedPlaylists(options.primaryFilter, options.secondaryFilter) },
            { offlineReads.curatedPlaylists(options.primaryFilter, options.secondaryFilter) },
        ).playlists
            .filter { it.id.isNotBlank() }
            .distinctBy { it.id }

    suspend fun loadCuratedPlaylist(fullId: String, options: SearchOptions): PlaylistDetails? {
        return Helpers.retryOnIoError(
            { client.curatedPlaylist(fullId, options.primaryFilter, options.secondaryFilter) },
            { offlineReads.curatedPlaylist(fullId, options.primaryFilter, options.secondaryFilter) },
        )?.let { response ->
            val hideExplicit = options.hideExplicit
            // The fields are track list, album list, highlighted ids, badges and positions; the
            // last three read raw response.tracks, so they can name ids that the mapped track list
            // leaves out.
            PlaylistDetails(
                response.playlist,
                SearchResultMapper.trackResults(response.tracks, hideExplicit, false),
                SearchResultMapper.applyContentFilter(
                    response.albums
                        .filter { it.id.isNotBlank() }
                        .map { SearchResultMapper.toAlbumItem(it) }
                        .distinctBy { it.id }
                ),
                response.tracks.filter { it.highlighted && it.id.isNotBlank() }.map { it.id }.toSet(),
                response.tracks
                    .filter { it.id.isNotBlank() }
                    .mapNotNull { t ->
                        val b = when {
                            // Exclusive wins over new, and new wins over rank change; for example
                            // rankChange 3 gives MoveUp(3), -2 gives MoveDown(2) and 0 gives
                            // NoChange.
                            t.exclusive -> TrackBadge.Exclusive
                            t.isNew -> TrackBadge.NewBadge
                            else -> when (val v = t.rankChange) {
                                // No rank change means no badge, so mapNotNull leaves the track
                                // out of the badge map.
                                null -> null
                                0 -> TrackBadge.NoChange
                                else -> if (v > 0) TrackBadge.MoveUp(v) else TrackBadge.MoveDown(-v)
                            }
                        }
                        // toMap keeps the last pair for a repeated id, both here and in the
                        // positions map below, where tracks without a position are absent.
                        b?.let { t.id to it }
                    }
                    .toMap(),
                response.tracks
                    .filter { it.id.isNotBlank() }
                    .mapNotNull { t -> t.position?.let { t.id to it.toInt() } }
                    .toMap(),
            )
        }
    }

    suspend fun browseFiltered(
        query: String,
        filter: String,
        options: SearchOptions,
    ): FilteredItems {
        // One filter value gets a limit of 500 and all others 100; because the limit is part of
        // the cache key, these calls never reuse the limit-8 entries of search.
        val limit = if (filter == "EgeKAQQoAEABagoQAxAEEAoQCRAF") 500 else 100
        val resp = searchCached(limit = limit, query = query, options = options)
        val hideExplicit = options.hideExplicit

        val cats = resp.categories

        // Each known filter value picks one category; any other value gives an empty list,
        // although the search has already run.
        val HeaderItems = when (filter) {
            "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D" -> SearchResultMapper.trackResults(cats.songs, hideExplicit, false)
            "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D" -> SearchResultMapper.trackResults(
                cats.videos,
                hideExplicit,
                true
            )

            "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D" -> SearchResultMapper.artistResults(resp)
            "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D" -> SearchResultMapper.albumResults(resp)
            "EgeKAQQoAEABagoQAxAEEAoQCRAF" -> SearchResultMapper.playlistResults(cats.playlists, countFormatter)
            "EgeKAQQoADgBagwQDhAKEAMQBRAJEAQ%3D" -> SearchResultMapper.playlistResults(cats.communityPlaylists, countFormatter)
            "ellavan_podcast" -> SearchResultMapper.podcastShowResults(cats.podcasts)
            "ellavan_episode" -> SearchResultMapper.podcastEpisodeResults(cats.episodes)
            else -> emptyList()
        }

        // No continuation is offered, so a filtered view is a single page.
        return FilteredItems(HeaderItems, null)
    }

    suspend fun searchSections(
        query: String,
        options: SearchOptions,
    ): SectionsResult {
        val res = searchCached(limit = 8, query = query, options = options)
        val cats = res.categories
        val hideExplicit = options.hideExplicit
        val playlists = SearchResultMapper.playlistResults(cats.playlists, countFormatter)
        // Shelves go to addShelf in this fixed order, and the Playlists shelf holds only
        // cats.playlists, not community playlists.
        val sections = buildList {
            SearchResultMapper.addShelf(this, "Albums", SearchResultMapper.albumResults(res))
            SearchResultMapper.addShelf(this, "Songs", SearchResultMapper.trackResults(cats.songs, hideExplicit, false))
            SearchResultMapper.addShelf(this, "Videos", SearchResultMapper.trackResults(cats.videos, hideExplicit, true))
            SearchResultMapper.addShelf(this, "Artists", SearchResultMapper.artistResults(res))
            SearchResultMapper.addShelf(this, "Playlists", playlists)
            SearchResultMapper.addShelf(this, "Podcasts", SearchResultMapper.podcastShowResults(cats.podcasts))
            SearchResultMapper.addShelf(this, "Episodes", SearchResultMapper.podcastEpisodeResults(cats.episodes))
        }

        return SectionsResult(sections)
    }

    /**
     * Empties only the search responses; the genre and podcast genre caches keep their entries.
     */
    suspend fun clearCache() {
        searchMutex.withLock {
            searchCache.clear()
        }
    }

    suspend fun searchCached(
        limit: Int,
        query: String,
        options: SearchOptions,
    ): EllavanSearchResponse {
        // Trimming makes " abba " and "abba" share an entry, while letter case still separates
        // entries.
        val trimmedQuery = query.trim()
        val key = "$limit|${options.primaryFilter}|${options.secondaryFilter}|$trimmedQuery"
        // The lock is released before any network call.
        val cached = searchMutex.withLock { searchCache.get(key) }
        if (cached != null) return cached

        // Only the client branch stores its response, so results from offlineReads are never
        // cached and a later identical call misses the cache again.
        return Helpers.retryOnIoError(
            {
                val response = client.search(limit, trimmedQuery, options.primaryFilter, options.secondaryFilter)
                searchMutex.withLock { searchCache.put(key, response) }
                response
            },
            { offlineReads.search(limit, trimmedQuery, options.primaryFilter, options.secondaryFilter) },
        )
    }

    /** The home rows under the name the home view model (HomeViewModel2) calls. */
    suspend fun getHomeRows(options: SearchOptions): HomeRows = loadHomeRows(options)

    /** The songs a catalog search for [query] finds (explicit ones hidden as [options] say). */
    suspend fun searchSongs(query: String, options: SearchOptions): SongResults {
        // Limit 50 gives this call its own cache entry, separate from the limit-8 entry that
        // search uses.
        val response = searchCached(limit = 50, query = query, options = options)
        return SongResults(SearchResultMapper.trackResults(response.categories.songs, options.hideExplicit, false))
    }
}

/** The songs of a search ([MusicRepository.searchSongs]). */
class SongResults(val songs: List<app.items.SongItem>)
