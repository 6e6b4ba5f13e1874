package com.obdenix.innertube

import com.obdenix.innertube.models.Context
import com.obdenix.innertube.models.YouTubeClient
import com.obdenix.innertube.models.YouTubeLocale
import com.obdenix.innertube.models.body.LikeBody
import com.obdenix.innertube.models.body.NextBody
import com.obdenix.innertube.models.body.PlayerBody
import com.obdenix.innertube.models.body.PlaylistDeleteBody
import com.obdenix.innertube.models.body.SearchBody
import com.obdenix.innertube.models.body.SubscribeBody
import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add
import java.net.Proxy
import java.security.MessageDigest

/**
 * The innertube request layer: one POST per endpoint under `https://music.youtube.com/youtubei/v1/`, with the
 * client identity, locale, visitor data and (for clients that take it) the login cookie and its
 * `SAPISIDHASH` authorization. Requests go through ktor (OkHttp engine) with [NetConfig.KtorPlugin], so the
 * one base-URL setting points them at the stand-in server.
 *
 * The code also reads this class as `app.innertube.QueueControls` ([proxy] and [cookies] for the
 * NewPipe-style downloader client).
 */
class InnerTube {
    @JvmField
    var locale: YouTubeLocale = YouTubeLocale(gl = "US", hl = "en")

    @JvmField
    var visitorData: String? = null

    @JvmField
    var dataSyncId: String? = null

    /** The login cookie string (`name=value; ...`), as the account screen stores it. */
    @JvmField
    var cookies: String? = null

    @JvmField
    var proxy: Proxy? = null

    /** Whether browse requests send the login cookie (library pages need it; public pages do not). */
    @JvmField
    var useLoginForBrowse: Boolean = false

    val cookieMap: Map<String, String>
        get() = parseCookieString(cookies)

    @Volatile
    private var clientProxy: Proxy? = null
    private var httpClient: HttpClient? = null

    /** The ktor client, rebuilt when [proxy] changes. */
    @get:Synchronized
    val client: HttpClient
        get() {
            val current = httpClient
            if (current != null && clientProxy == proxy) return current
            current?.close()
            return createClient(proxy).also { httpClient = it; clientProxy = proxy }
        }

    @OptIn(ExperimentalSerializationApi::class)
    private fun createClient(proxy: Proxy?) = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                explicitNulls = false
                encodeDefaults = true
                isLenient = true
            })
        }
        install(ContentEncoding) {
            gzip(0.9f)
            deflate(0.8f)
        }
        install(NetConfig.KtorPlugin)
        if (proxy != null) engine { this.proxy = proxy }
        defaultRequest { url(BASE_URL) }
    }

    private fun HttpRequestBuilder.ytClient(client: YouTubeClient, setLogin: Boolean) {
        contentType(ContentType.Application.Json)
        header("X-Goog-Api-Format-Version", "1")
        header("X-YouTube-Client-Name", client.clientId)
        header("X-YouTube-Client-Version", client.clientVersion)
        header("X-Origin", ORIGIN)
        header("Referer", "$ORIGIN/")
        header("User-Agent", client.userAgent)
        if (setLogin && client.loginSupported) {
            cookies?.let { cookie ->
                header("cookie", cookie)
                val sapisid = cookieMap["SAPISID"] ?: return@let
                val now = System.currentTimeMillis() / 1000
                header("Authorization", "SAPISIDHASH ${now}_${sha1("$now $sapisid $ORIGIN")}")
            }
        }
        parameter("prettyPrint", false)
    }

    fun context(client: YouTubeClient, setLogin: Boolean = false): Context =
        client.toContext(locale, visitorData, if (setLogin) dataSyncId else null)

    /** The [context] as JSON, for the request bodies built as JSON objects. */
    private fun contextJson(client: YouTubeClient, setLogin: Boolean) =
        bodyJson.encodeToJsonElement(Context.serializer(), context(client, setLogin))

    suspend fun search(client: YouTubeClient, query: String? = null, params: String? = null, continuation: String? = null): HttpResponse =
        this.client.post("search") {
            ytClient(client, setLogin = useLoginForBrowse)
            setBody(SearchBody(context = context(client, useLoginForBrowse), query = query, params = params))
            parameter("continuation", continuation)
            parameter("ctoken", continuation)
            if (continuation != null) parameter("type", "next")
        }

    suspend fun player(
        client: YouTubeClient,
        videoId: String,
        playlistId: String? = null,
        signatureTimestamp: Int? = null,
        poToken: String? = null,
    ): HttpResponse = this.client.post("player") {
        ytClient(client, setLogin = true)
        setBody(
            PlayerBody(
                context = context(client, setLogin = true),
                videoId = videoId,
                playlistId = playlistId,
                playbackContext = signatureTimestamp?.takeIf { client.useSignatureTimestamp }?.let {
                    PlayerBody.PlaybackContext(PlayerBody.PlaybackContext.ContentPlaybackContext(it))
                },
                serviceIntegrityDimensions = poToken?.let { PlayerBody.ServiceIntegrityDimensions(it) },
            ),
        )
    }

    suspend fun browse(
        client: YouTubeClient,
        browseId: String? = null,
        params: String? = null,
        continuation: String? = null,
        setLogin: Boolean = false,
    ): HttpResponse = this.client.post("browse") {
        val login = setLogin || useLoginForBrowse
        ytClient(client, login)
        setBody(buildJsonObject {
            put("context", contextJson(client, login))
            browseId?.let { put("browseId", it) }
            params?.let { put("params", it) }
        })
        parameter("continuation", continuation)
        parameter("ctoken", continuation)
        if (continuation != null) parameter("type", "next")
    }

    suspend fun next(
        client: YouTubeClient,
        videoId: String?,
        playlistId: String?,
        playlistSetVideoId: String?,
        index: Int?,
        params: String?,
        continuation: String? = null,
    ): HttpResponse = this.client.post("next") {
        ytClient(client, setLogin = true)
        setBody(NextBody(context(client, true), videoId, playlistId, playlistSetVideoId, index, params, continuation))
    }

    suspend fun getQueue(client: YouTubeClient, videoIds: List<String>?, playlistId: String?): HttpResponse =
        this.client.post("music/get_queue") {
            ytClient(client, setLogin = false)
            setBody(buildJsonObject {
                put("context", contextJson(client, false))
                videoIds?.let { ids -> putJsonArray("videoIds") { ids.forEach { add(it) } } }
                playlistId?.let { put("playlistId", it) }
            })
        }

    suspend fun getSearchSuggestions(client: YouTubeClient, input: String): HttpResponse =
        this.client.post("music/get_search_suggestions") {
            ytClient(client, setLogin = false)
            setBody(buildJsonObject {
                put("context", contextJson(client, false))
                put("input", input)
            })
        }

    suspend fun like(client: YouTubeClient, videoId: String?, playlistId: String?, like: Boolean): HttpResponse =
        this.client.post(if (like) "like/like" else "like/removelike") {
            ytClient(client, setLogin = true)
            setBody(LikeBody(context(client, true), LikeBody.Target(videoId = videoId, playlistId = playlistId)))
        }

    suspend fun subscribe(client: YouTubeClient, channelId: String, subscribe: Boolean): HttpResponse =
        this.client.post(if (subscribe) "subscription/subscribe" else "subscription/unsubscribe") {
            ytClient(client, setLogin = true)
            setBody(SubscribeBody(channelIds = listOf(channelId), context = context(client, true)))
        }

    /** `browse/edit_playlist` with the given actions (`ACTION_ADD_VIDEO`, `ACTION_REMOVE_VIDEO` ...). */
    suspend fun editPlaylist(client: YouTubeClient, playlistId: String, actions: List<JsonObject>): HttpResponse =
        this.client.post("browse/edit_playlist") {
            ytClient(client, setLogin = true)
            setBody(buildJsonObject {
                put("context", contextJson(client, true))
                put("playlistId", playlistId.removePrefix("VL"))
                putJsonArray("actions") { actions.forEach { add(it) } }
            })
        }

    suspend fun createPlaylist(client: YouTubeClient, title: String): HttpResponse =
        this.client.post("playlist/create") {
            ytClient(client, setLogin = true)
            setBody(buildJsonObject {
                put("context", contextJson(client, true))
                put("title", title)
                put("privacyStatus", "PRIVATE")
            })
        }

    suspend fun deletePlaylist(client: YouTubeClient, playlistId: String): HttpResponse =
        this.client.post("playlist/delete") {
            ytClient(client, setLogin = true)
            setBody(PlaylistDeleteBody(context(client, true), playlistId.removePrefix("VL")))
        }

    suspend fun accountMenu(client: YouTubeClient): HttpResponse =
        this.client.post("account/account_menu") {
            ytClient(client, setLogin = true)
            setBody(buildJsonObject { put("context", contextJson(client, true)) })
        }

    suspend fun feedback(client: YouTubeClient, tokens: List<String>): HttpResponse =
        this.client.post("feedback") {
            ytClient(client, setLogin = true)
            setBody(buildJsonObject {
                put("context", contextJson(client, true))
                putJsonArray("feedbackTokens") { tokens.forEach { add(it) } }
                putJsonObject("isFeedbackTokenUnencrypted") {}
            })
        }

    suspend fun getTranscript(client: YouTubeClient, videoId: String): HttpResponse =
        this.client.post("get_transcript") {
            ytClient(client, setLogin = false)
            setBody(buildJsonObject {
                put("context", contextJson(client, false))
                put("params", java.util.Base64.getEncoder().encodeToString("\n\u000b$videoId".toByteArray()))
            })
        }

    /** A GET of a URL the API handed out (playback tracking and the like). */
    suspend fun get(url: String, setLogin: Boolean = true): HttpResponse = client.get(url) {
        ytClient(YouTubeClient.WEB_REMIX, setLogin)
    }

    companion object {
        const val ORIGIN = "https://music.youtube.com"
        const val BASE_URL = "https://music.youtube.com/youtubei/v1/"

        private val bodyJson = Json { encodeDefaults = true; explicitNulls = false }

        @JvmStatic
        fun parseCookieString(cookie: String?): Map<String, String> =
            cookie?.split(";")?.mapNotNull { part ->
                val i = part.indexOf('=')
                if (i <= 0) null else part.substring(0, i).trim() to part.substring(i + 1).trim()
            }?.toMap() ?: emptyMap()

        @JvmStatic
        fun sha1(text: String): String =
            MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
