/*
 * Maps each catalog request to one GET through a single shared path. Every public method picks a
 * path, a serializer, the filter option list from SearchUrls and any extra query pairs. It then
 * calls fetchOrNull when the answer may be absent, or fetch when the answer must exist. Ids placed
 * in the path pass through segment first, so each stays one path segment. fetchOrNull sends the
 * request on this instance's HttpClient, turns 404 into null and any other non-2xx status into
 * IOException, and decodes a success body with SearchUrls.codec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.talvito.ellavan.search

import app.genre.AlbumResponseSerializer
import app.genre.EllavanArtistResponseSerializer
import app.genre.EllavanCuratedPlaylistResponseSerializer
import app.genre.EllavanCuratedPlaylistsResponseSerializer
import app.genre.EllavanPlaylistResponseSerializer
import app.genre.EllavanPodcastChannelResponseSerializer
import app.genre.EllavanPodcastGenrePageResponseSerializer
import app.genre.EllavanPodcastGenresResponseSerializer
import app.genre.EllavanPodcastHomeRowsResponseSerializer
import app.genre.EllavanPodcastResponseSerializer
import app.genre.EllavanRadioResponseSerializer
import app.genre.EllavanSearchResponseSerializer
import app.genre.EllavanStationTuneInResponseSerializer
import app.genre.EllavanStationsResponseSerializer
import app.genre.EllavanVideoHomeRowsResponseSerializer
import app.genre.GenreFacetResponseSerializer
import app.genre.GenrePageResponseSerializer
import app.genre.SearchUrls
import app.net.apiClientConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import kotlinx.serialization.DeserializationStrategy
import java.io.IOException
import java.util.AbstractList

/**
 * The client of the Ellavan catalog API (`https://search.catalog.example`): one GET per call, the filters
 * as query parameters (`allowFemale`, `blockVideos`, and `kidZone` on paged requests, see [SearchUrls]),
 * each answer decoded with the catalog codec ([SearchUrls.codec]) by the model's kept serializer.
 *
 * A network failure or a server error throws [IOException] (`MusicRepository` then answers from the
 * offline subset where it can); 404 means "not in the catalog": null from the calls whose result may be
 * absent, [IOException] from the others.
 */
class SearchService @JvmOverloads constructor(
    private val client: HttpClient = HttpClient(CIO, apiClientConfig),
) {
    /**
     * Search goes through fetch, so a 404 becomes IOException rather than null. The query text and
     * limit travel as q and limit; for example, limit 20 sends limit=20.
     */
    suspend fun search(limit: Int, query: String, allowFemale: Boolean, blockVideos: Boolean): EllavanSearchResponse =
        fetch("/search", EllavanSearchResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false),
            "q" to query, "limit" to limit.toString())

    /**
     * An album the catalog does not know answers 404, which fetchOrNull hands back as null; the
     * browse id is encoded as one path segment.
     */
    suspend fun album(browseId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanAlbumResponse? =
        fetchOrNull("/album/${segment(browseId)}", AlbumResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * Same shape as album: null on 404, with the browse id encoded into the path.
     */
    suspend fun artist(browseId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanArtistResponse? =
        fetchOrNull("/artist/${segment(browseId)}", EllavanArtistResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * Unlike album and artist, a missing playlist does not give null: fetch throws IOException on
     * 404.
     */
    suspend fun playlist(fullId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPlaylistResponse =
        fetch("/playlist/${segment(fullId)}", EllavanPlaylistResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * Takes its serializer from the model's companion serializer() instead of an app.genre object;
     * a 404 throws.
     */
    suspend fun home(allowFemale: Boolean, blockVideos: Boolean): EllavanHomeRowsResponse =
        fetch("/home", EllavanHomeRowsResponse.serializer(), SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * Decoded by EllavanVideoHomeRowsResponseSerializer into the trending, new and artist rows; a
     * 404 throws through fetch.
     */
    suspend fun videoHome(allowFemale: Boolean, blockVideos: Boolean): EllavanVideoHomeRowsResponse =
        fetch("/video-home", EllavanVideoHomeRowsResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * The station list sends no filter options, because passing null skips SearchUrls.appendParams
     * entirely.
     */
    suspend fun stations(): EllavanStationsResponse = fetch("/stations", EllavanStationsResponseSerializer, null)

    /** What station [stationId] plays now and next, [offset] seconds after the server clock; null for an unknown station. */
    suspend fun tuneInStation(stationId: String, offset: Int): EllavanStationTuneInResponse? =
        fetchOrNull("/stations/${segment(stationId)}/tune-in", EllavanStationTuneInResponseSerializer, null, "offset" to offset.toString())

    /** The radio after [videoId] (first page). */
    suspend fun radio(videoId: String): EllavanRadioResponse =
        fetch("/radio/${segment(videoId)}", EllavanRadioResponseSerializer, null)

    /** The radio after [videoId] as the player asks for it: with the watch endpoint's params and the filters. */
    suspend fun radioFor(videoId: String, watchParams: String?, allowFemale: Boolean, blockVideos: Boolean): EllavanRadioResponse =
        fetch("/radio/${segment(videoId)}", EllavanRadioResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false),
            "params" to watchParams)

    /**
     * Decoded with the model's companion serializer(); limit goes as a query parameter, and a
     * missing answer throws.
     */
    suspend fun newEpisodes(limit: Int, allowFemale: Boolean, blockVideos: Boolean): EllavanNewEpisodesResponse =
        fetch("/podcasts/new-episodes", EllavanNewEpisodesResponse.serializer(), SearchUrls.optionParams(allowFemale, blockVideos, false),
            "limit" to limit.toString())

    /**
     * The Int podcast id goes into the path as is. A blank videoId becomes null, and Ktor's
     * parameter adds nothing for null, so videoId "" sends no videoId while "abc" sends
     * videoId=abc.
     */
    suspend fun podcast(podcastId: Int, videoId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastResponse? =
        fetchOrNull("/podcast/$podcastId", EllavanPodcastResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false),
            "videoId" to videoId.ifBlank { null })

    /**
     * Null when the channel is unknown; the channel id is encoded as one path segment.
     */
    suspend fun podcastChannel(channelId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastChannelResponse? =
        fetchOrNull("/podcast-channel/${segment(channelId)}", EllavanPodcastChannelResponseSerializer,
            SearchUrls.optionParams(allowFemale, blockVideos, false))

    /** The channel's episodes from [offset] on. */
    suspend fun channelEpisodes(offset: Int, browseId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastChannelResponse? =
        fetchOrNull("/podcast-channel/${segment(browseId)}/episodes", EllavanPodcastChannelResponseSerializer,
            SearchUrls.pageParams(offset, null, allowFemale, blockVideos))

    /**
     * A 404 here throws IOException through fetch instead of giving null.
     */
    suspend fun podcastHome(allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastHomeRowsResponse =
        fetch("/podcasts/home", EllavanPodcastHomeRowsResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * Required answer, so a 404 throws.
     */
    suspend fun podcastGenres(allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastGenresResponse =
        fetch("/podcasts/genres", EllavanPodcastGenresResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /** One podcast genre by its path (the genre id, which may hold `/`). */
    suspend fun podcastGenre(genrePath: String, allowFemale: Boolean, blockVideos: Boolean): EllavanPodcastGenrePageResponse? =
        fetchOrNull("/podcasts/genre/" + genrePath.split('/').joinToString("/") { segment(it) }, EllavanPodcastGenrePageResponseSerializer,
            SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * Decoded with the model's companion serializer(); a 404 throws.
     */
    suspend fun genres(allowFemale: Boolean, blockVideos: Boolean): EllavanGenresResponse =
        fetch("/genres", EllavanGenresResponse.serializer(), SearchUrls.optionParams(allowFemale, blockVideos, false))

    /** The genre page, its songs from [offset] on (sent only past the first page). */
    suspend fun genrePage(id: Int, name: String, allowFemale: Boolean, blockVideos: Boolean, offset: Int = 0): EllavanGenrePageResponse? =
        fetchOrNull("/genre/$id", GenrePageResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false), "name" to name,
            "offset" to offset.takeIf { it > 0 }?.toString())

    /** One page of [limit] albums or singles ([facet]) of the genre [genreName], from [offset]. */
    suspend fun genreFacet(
        genreName: String, facet: String, allowFemale: Boolean, blockVideos: Boolean, offset: Int, limit: Int,
    ): EllavanGenreFacetResponse? =
        fetchOrNull("/genre/${segment(genreName)}/${segment(facet)}", GenreFacetResponseSerializer,
            SearchUrls.pageParams(offset, null, allowFemale, blockVideos), "limit" to limit.toString())

    /**
     * Required answer, so a 404 throws.
     */
    suspend fun curatedPlaylists(allowFemale: Boolean, blockVideos: Boolean): EllavanCuratedPlaylistsResponse =
        fetch("/curated-playlists", EllavanCuratedPlaylistsResponseSerializer, SearchUrls.optionParams(allowFemale, blockVideos, false))

    /**
     * The full id is encoded as a single segment; an unknown playlist gives null.
     */
    suspend fun curatedPlaylist(fullId: String, allowFemale: Boolean, blockVideos: Boolean): EllavanCuratedPlaylistResponse? =
        fetchOrNull("/curated-playlist/${segment(fullId)}", EllavanCuratedPlaylistResponseSerializer,
            SearchUrls.optionParams(allowFemale, blockVideos, false))

    // ---- the one request ------------------------------------------------------------------------

    private suspend fun <T> fetch(path: String, serializer: DeserializationStrategy<T>, options: List<*>?, vararg query: Pair<String, String?>): T =
        fetchOrNull(path, serializer, options, *query) ?: throw IOException("The catalog has no $path")

    /**
     * Query pairs are added first, then the option list when one is given. For example,
     * genrePage(7, "Rock") sends GET /genre/7 under BASE with name=Rock and no offset, since the
     * null offset adds no parameter.
     */
    private suspend fun <T> fetchOrNull(path: String, serializer: DeserializationStrategy<T>, options: List<*>?, vararg query: Pair<String, String?>): T? {
        // BASE is prefixed here; path already holds its encoded segments.
        val response = client.get(BASE + path) {
            // A pair whose value is null adds nothing, which is how the optional parameters drop
            // out.
            for ((key, value) in query) parameter(key, value)
            // Calls that pass null options send only their own query pairs.
            if (options != null) SearchUrls.appendParams(this, options as AbstractList<*>)
        }
        // The status is checked before the body is read, so an error body is never decoded.
        val status = response.status
        // 404 is tested before isSuccess, so it yields null rather than the IOException below;
        // fetch then turns that null into its own IOException.
        if (status == HttpStatusCode.NotFound) return null
        // Any other status outside 2xx, such as 500, throws with the status and path in the
        // message.
        if (!status.isSuccess()) throw IOException("The catalog answered $status for $path")
        // The whole body is read as text and decoded by the given strategy; a body the codec
        // cannot parse throws from decodeFromString.
        return SearchUrls.codec.decodeFromString(serializer, response.bodyAsText())
    }

    /**
     * Percent-encodes characters that may not stand in a path segment, so an id with spaces or
     * reserved characters stays inside its segment. podcastGenre encodes each part between slashes
     * separately, so its slashes remain separators.
     */
    private fun segment(value: String) = value.encodeURLPathPart()

    /**
     * Every request URL starts with BASE, which fetchOrNull prefixes.
     */
    companion object {
        /** The catalog's host; [com.talvito.ellavan.net.NetConfig] moves it under the configured base. */
        const val BASE = "https://search.catalog.example"
    }
}
