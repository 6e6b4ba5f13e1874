/*
 * Exercises the YouTube facade's search, album, playlist, next, queue, player and playback report
 * calls against a LocalServer whose answer function returns hand-built innertube JSON. Small
 * string builders compose that JSON: run and runs make text runs, browseEndpoint adds a navigation
 * target with a page type, songRow and queueEntry make list items, and shelf wraps rows with an
 * optional continuation token. answer routes on the path under the host and, for browse, on the
 * browseId in the request body. The first test walks every call inside one open server and checks
 * parsed fields and recorded requests; the second answers everything with a 500.
 */
package com.obdenix.innertube

import com.obdenix.innertube.YouTube.completed
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.WatchEndpoint
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The YouTube Music facade against a local server answering innertube's shapes. */
class YouTubeFacadeTest {
    /**
     * The pageType tells an artist link from an album link; songRow gives its artist run
     * MUSIC_PAGE_TYPE_ARTIST and its album run MUSIC_PAGE_TYPE_ALBUM.
     */
    private fun browseEndpoint(id: String, pageType: String) =
        """{"browseEndpoint":{"browseId":"$id","browseEndpointContextSupportedConfigs":{"browseEndpointContextMusicConfig":{"pageType":"$pageType"}}}}"""

    private fun runs(vararg runs: String) = """{"runs":[${runs.joinToString(",")}]}"""
    /**
     * Text and endpoint are spliced into the JSON as they are, so a text must hold no quote or
     * backslash.
     */
    private fun run(text: String, endpoint: String? = null) =
        if (endpoint == null) """{"text":"$text"}""" else """{"text":"$text","navigationEndpoint":$endpoint}"""
    private fun thumb(url: String) = """{"musicThumbnailRenderer":{"thumbnail":{"thumbnails":[{"url":"$url","width":120,"height":120}]}}}"""

    /**
     * The second flex column carries artist, album and duration as runs separated by " • " runs;
     * the row's video id sits in playlistItemData.
     */
    private fun songRow(id: String, title: String) = """{"musicResponsiveListItemRenderer":{
        "flexColumns":[{"musicResponsiveListItemFlexColumnRenderer":{"text":${runs(run(title))}}},
          {"musicResponsiveListItemFlexColumnRenderer":{"text":${runs(
              run("Ada Lin", browseEndpoint("UCada", "MUSIC_PAGE_TYPE_ARTIST")), run(" • "),
              run("First Light", browseEndpoint("MPREb_first", "MUSIC_PAGE_TYPE_ALBUM")), run(" • "), run("3:25"))}}}],
        "playlistItemData":{"videoId":"$id"},"thumbnail":${thumb("http://img/$id.jpg")}}}"""

    /**
     * With a continuation the shelf gets a continuations array holding nextContinuationData;
     * without one nothing is appended and the closing braces follow the contents directly.
     */
    private fun shelf(vararg rows: String, continuation: String? = null) =
        """{"musicShelfRenderer":{"title":${runs(run("Songs"))},"contents":[${rows.joinToString(",")}]${
            continuation?.let { ""","continuations":[{"nextContinuationData":{"continuation":"$it"}}]""" } ?: ""}}}"""

    /**
     * Each entry's watchEndpoint playlist id is RDAMVM followed by the video id, and selected
     * marks the entry the queue is on.
     */
    private fun queueEntry(id: String, title: String, selected: Boolean = false) = """{"playlistPanelVideoRenderer":{
        "title":${runs(run(title))},"lengthText":${runs(run("2:05"))},
        "longBylineText":${runs(run("Ada Lin", browseEndpoint("UCada", "MUSIC_PAGE_TYPE_ARTIST")))},
        "videoId":"$id","selected":$selected,"thumbnail":{"thumbnails":[{"url":"http://img/$id.jpg"}]},
        "navigationEndpoint":{"watchEndpoint":{"videoId":"$id","playlistId":"RDAMVM$id"}}}}"""

    private fun answer(request: LocalServer.Request): LocalServer.Response {
        // A request without a body yields null; search, next and player then hit !! on it and
        // throw, which LocalServer turns into a 500.
        val body = if (request.body.isNotEmpty()) Json.parseToJsonElement(request.body).jsonObject else null
        // Each path starts with the target host as its first segment, matching the
        // <base>/<host>/<path> form the clients use.
        val json = when (request.path) {
            "/music.youtube.com/youtubei/v1/search" -> {
                val query = body!!["query"]!!.jsonPrimitive.content
                """{"contents":{"tabbedSearchResultsRenderer":{"tabs":[{"tabRenderer":{"content":{"sectionListRenderer":{"contents":[
                    ${shelf(songRow("s1", "$query one"), songRow("s2", "$query two"), continuation = "search-next")}]}}}}]}}}"""
            }
            "/music.youtube.com/youtubei/v1/browse" -> when (body?.get("browseId")?.jsonPrimitive?.content) {
                "MPREb_first" -> """{"contents":{"twoColumnBrowseResultsRenderer":{
                    "tabs":[{"tabRenderer":{"content":{"sectionListRenderer":{"contents":[{"musicResponsiveHeaderRenderer":{
                        "title":${runs(run("First Light"))},"buttons":[],
                        "straplineTextOne":${runs(run("Ada Lin", browseEndpoint("UCada", "MUSIC_PAGE_TYPE_ARTIST")))},
                        "subtitle":${runs(run("Album"), run(" • "), run("2021"))},"thumbnail":${thumb("http://img/album.jpg")}}}]}}}}],
                    "secondaryContents":{"sectionListRenderer":{"contents":[${shelf(songRow("a1", "Dawn"), songRow("a2", "Noon"))}]}}}},
                    "microformat":{"microformatDataRenderer":{"urlCanonical":"https://music.youtube.com/playlist?list=OLAK5first"}}}"""
                "VLPLmix" -> """{"contents":{"twoColumnBrowseResultsRenderer":{
                    "tabs":[{"tabRenderer":{"content":{"sectionListRenderer":{"contents":[{"musicResponsiveHeaderRenderer":{
                        "title":${runs(run("Mix"))},"buttons":[]}}]}}}}],
                    "secondaryContents":{"sectionListRenderer":{"contents":[{"musicPlaylistShelfRenderer":{"collapsedItemCount":0,
                        "contents":[${songRow("p1", "One")}],"continuations":[{"nextContinuationData":{"continuation":"pl-2"}}]}}]}}}}}"""
                // A browse with no browseId, or no body at all, is taken as the playlist
                // continuation and returns the second song, p2.
                null -> """{"continuationContents":{"musicPlaylistShelfContinuation":{"contents":[${songRow("p2", "Two")}]}}}"""
                else -> return LocalServer.Response(404, "{}")
            }
            "/music.youtube.com/youtubei/v1/next" -> {
                // The requested video id comes back as the first, selected entry, so the parsed
                // currentIndex is 0 and the first item id equals the seed.
                val videoId = body!!["videoId"]!!.jsonPrimitive.content
                """{"contents":{"singleColumnMusicWatchNextResultsRenderer":{"tabbedRenderer":{"watchNextTabbedResultsRenderer":{"tabs":[
                    {"tabRenderer":{"content":{"musicQueueRenderer":{"content":{"playlistPanelRenderer":{"title":"Radio","playlistId":"RDAMVM$videoId",
                        "contents":[${queueEntry(videoId, "Seed", selected = true)},${queueEntry("n2", "Next up")}],
                        "continuations":[{"nextRadioContinuationData":{"continuation":"next-2"}}]}}}}}},
                    {"tabRenderer":{"endpoint":{"browseEndpoint":{"browseId":"MPLYt_$videoId"}}}}]}}}}}"""
            }
            "/music.youtube.com/youtubei/v1/music/get_queue" ->
                """{"queueDatas":[{"content":${queueEntry("q1", "Queued")}}]}"""
            "/music.youtube.com/youtubei/v1/player" -> {
                // The player reply echoes the requested id in videoDetails and in its single audio
                // format's url.
                val videoId = body!!["videoId"]!!.jsonPrimitive.content
                """{"responseContext":{"visitorData":"vd"},"playabilityStatus":{"status":"OK"},
                    "videoDetails":{"videoId":"$videoId","title":"Seed","author":"Ada Lin","channelId":"UCada","lengthSeconds":"125",
                        "thumbnail":{"thumbnails":[{"url":"http://img/$videoId.jpg"}]}},
                    "streamingData":{"expiresInSeconds":21540,"adaptiveFormats":[{"itag":140,"url":"http://127.0.0.1/media/$videoId.m4a",
                        "mimeType":"audio/mp4; codecs=\"mp4a.40.2\"","bitrate":130000,"contentLength":2000000,"audioSampleRate":"44100"}]},
                    "playbackTracking":{"videostatsPlaybackUrl":{"baseUrl":"https://s.youtube.com/api/stats/playback?docid=$videoId"}}}"""
            }
            "/s.youtube.com/api/stats/playback" -> return LocalServer.Response(204, ByteArray(0))
            else -> return LocalServer.Response(404, "{}")
        }
        // Every route that does not return early answers 200 through Response's String
        // constructor, which sets Content-Type to application/json.
        return LocalServer.Response(200, json)
    }

    @Test
    fun searchAlbumPlaylistNextQueueAndPlayer() = runBlocking {
        // use closes the server after the block, which also clears the NetConfig base when an
        // assertion fails.
        LocalServer(::answer).use { server ->
            val search = YouTube.search("dawn", "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D").getOrThrow()
            val song = search.items.first() as SongItem
            assertEquals("dawn one", song.title)
            assertEquals(listOf("Ada Lin"), song.artists.map { it.name })
            assertEquals("MPREb_first", song.album?.id)
            // The duration run 3:25 is 3 × 60 + 25 = 205 seconds.
            assertEquals(205, song.duration)
            assertEquals("search-next", search.continuation)
            // The search is the first recorded request, and its query must carry
            // prettyPrint=false.
            assertTrue(server.requests.first().query!!.contains("prettyPrint=false"))

            val album = YouTube.album("MPREb_first").getOrThrow()
            assertEquals("First Light", album.album.title)
            assertEquals(2021, album.album.year)
            // The playlist id is the list= value of the microformat's urlCanonical, OLAK5first.
            assertEquals("OLAK5first", album.album.playlistId)
            assertEquals(listOf("Dawn", "Noon"), album.songs.map { it.title })

            // Only the browseId VLPLmix gives the first page; completed() then follows the pl-2
            // continuation, whose request has no browseId and returns Two.
            val playlist = YouTube.playlist("PLmix").completed().getOrThrow()
            assertEquals(listOf("One", "Two"), playlist.songs.map { it.title })

            // The watch endpoint carries only a video id; the radio playlist id RDAMVMseed1
            // checked below comes from the reply.
            val next = YouTube.next(WatchEndpoint(videoId = "seed1")).getOrThrow()
            assertEquals(listOf("seed1", "n2"), next.items.map { it.id })
            assertEquals(0, next.currentIndex)
            assertEquals("next-2", next.continuation)
            assertEquals("RDAMVMseed1", next.endpoint.playlistId)
            // The lyrics endpoint is the browseId of the second tab, MPLYt_ followed by the seed
            // id.
            assertEquals("MPLYt_seed1", next.lyricsEndpoint)

            // get_queue always replies with q1, whatever ids are sent, so this checks the parsing
            // of queueDatas.
            assertEquals(listOf("q1"), YouTube.queue(listOf("q1")).getOrThrow().map { it.id })

            val player = YouTube.player("seed1").getOrThrow()
            assertEquals("OK", player.playabilityStatus.status)
            assertEquals("http://127.0.0.1/media/seed1.m4a", player.streamingData!!.adaptiveFormats.single().url)
            // The tracking url names s.youtube.com, yet the request reaches the local server under
            // /s.youtube.com/, and its empty 204 reply counts as success.
            YouTube.registerPlayback(player.playbackTracking!!.videostatsPlaybackUrl!!.baseUrl!!).getOrThrow()
            assertTrue(server.requests.any { it.path == "/s.youtube.com/api/stats/playback" })
        }
    }

    @Test
    fun failedRequestIsAFailure() = runBlocking {
        // Every request gets a 500 with body {}; search must report it through isFailure, and
        // album through a non-null exception.
        LocalServer { LocalServer.Response(500, "{}") }.use {
            assertTrue(YouTube.search("x").isFailure)
            assertTrue(YouTube.album("MPREb_x").exceptionOrNull() != null)
        }
        Unit
    }
}
