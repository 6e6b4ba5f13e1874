package app.artist

import android.content.Context
import android.net.ConnectivityManager
import app.cast.ClientNameCollector
import app.cast.StreamUrlCache
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.YouTubeClient
import com.obdenix.innertube.models.response.PlayerResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Resolves a song's stream through the innertube `player` endpoint.
 *
 * The companion ([resolve], [fetchPlayerResponse], [disabledClients]) is what the playback code
 * calls. An instance is a start-up job of the same unit ([invoke]); AppStartupCoroutine launches
 * kind 2, which keeps [disabledClients] in step with the settings (through [ClientNameCollector]).
 */
class StreamResolver(
    private val kind: Int,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                // Every change of the settings replaces the set of clients the user switched off.
                val context = arg as? Context ?: appContext ?: return
                context.dataStore.data.collect(ClientNameCollector)
            }
        }
    }

    companion object {
        /** The application context, for the start-up job (set by the service and the application). */
        @Volatile
        @JvmStatic
        var appContext: Context? = null
            private set

        @JvmStatic
        fun attach(context: Context) {
            appContext = context.applicationContext ?: context
        }

        /**
         * The clients the settings switch off, by their settings name (WEB_REMIX, TVHTML5, ANDROID_VR,
         * IOS, VISIONOS, WEB_CREATOR, ANDROID_CREATOR). Replaced whole on each settings change.
         */
        @Volatile
        @JvmStatic
        var disabledClients: Set<String> = emptySet()

        /** Resolutions still valid, by video id. */
        private val resolved = ConcurrentHashMap<String, Pair<ResolvedStream, Long>>()

        /** A resolution is not reused in its last minute. */
        private const val EXPIRY_MARGIN_MS = 60_000L

        /** The name under which the settings switch [client] on or off. */
        @JvmStatic
        fun settingName(client: YouTubeClient): String = when {
            client.clientName.startsWith("TVHTML5") -> "TVHTML5"
            else -> client.clientName
        }

        /** The clients to try, in order: all but the switched-off ones; [only] names one of them. */
        @JvmStatic
        fun clients(only: String? = null): List<YouTubeClient> {
            if (only != null) {
                return YouTubeClient.ALL.filter { it.clientName == only || settingName(it) == only }
            }
            val disabled = disabledClients
            return YouTubeClient.ALL.filter { settingName(it) !in disabled }
        }

        /**
         * The stream of [videoId].
         *
         * [quality]: an AutoMode / priority (`HIGH`, `LOW`, `AUTO`: the highest or lowest audio
         * bitrate; AUTO takes the lowest on a metered network, read from [connectivityManager]), or a
         * client's name (a String: only that client is asked). [useCache]: a still valid earlier
         * resolution is returned. [stallTimeoutMs]: the most one client may take before the next is
         * asked. [preferVideo]: a muxed video format is chosen where the answer has one. [itag]: that
         * format when the answer has it. [poToken]: sent with each player request.
         */
        @JvmStatic
        suspend fun resolve(
            videoId: String,
            quality: Any? = null,
            connectivityManager: ConnectivityManager? = null,
            useCache: Boolean = true,
            stallTimeoutMs: Int? = null,
            preferVideo: Boolean = false,
            itag: Int? = null,
            poToken: String? = null,
        ): Result<ResolvedStream> {
            val now = System.currentTimeMillis()
            if (useCache && quality !is String) {
                resolved[videoId]?.let { (stream, expiresAt) ->
                    if (expiresAt - EXPIRY_MARGIN_MS > now && (itag == null || stream.format.itag == itag)) {
                        return Result.success(stream)
                    }
                }
            }
            val lowest = when (quality?.toString()) {
                "LOW" -> true
                "HIGH" -> false
                else -> connectivityManager?.isActiveNetworkMetered == true
            }
            var lastError: Throwable? = null
            for (client in clients(quality as? String)) {
                val answer = try {
                    if (stallTimeoutMs != null && stallTimeoutMs > 0) {
                        withTimeoutOrNull(stallTimeoutMs.toLong()) { YouTube.player(videoId, null, client, null, poToken) }
                            ?: Result.failure(java.io.IOException("client ${client.clientName} stalled"))
                    } else {
                        YouTube.player(videoId, null, client, null, poToken)
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                }
                val response = answer.getOrNull()
                if (response == null) {
                    lastError = answer.exceptionOrNull()
                    continue
                }
                val stream = streamOf(videoId, client, response, lowest, preferVideo, itag)
                if (stream == null) {
                    lastError = IllegalStateException(
                        "${client.clientName}: ${response.playabilityStatus.status} ${response.playabilityStatus.reason.orEmpty()}".trim()
                    )
                    continue
                }
                val expiresAt = System.currentTimeMillis() + stream.expiresInSeconds * 1000L
                resolved[videoId] = stream to expiresAt
                StreamUrlCache.urls[videoId] = stream.url to expiresAt
                return Result.success(stream)
            }
            return Result.failure(lastError ?: IllegalStateException("no client left to resolve $videoId"))
        }

        /** The first playable player answer of [videoId] among the enabled clients. */
        @JvmStatic
        suspend fun fetchPlayerResponse(videoId: String): Result<PlayerResponse> {
            var lastError: Throwable? = null
            for (client in clients()) {
                val answer = YouTube.player(videoId, null, client, null, null)
                val response = answer.getOrNull()
                if (response == null) {
                    lastError = answer.exceptionOrNull()
                    continue
                }
                if (response.playabilityStatus.status == "OK") return Result.success(response)
                lastError = IllegalStateException("${client.clientName}: ${response.playabilityStatus.reason ?: response.playabilityStatus.status}")
            }
            return Result.failure(lastError ?: IllegalStateException("no client left for $videoId"))
        }

        /** Forgets [videoId]'s resolution (its URL failed). */
        @JvmStatic
        fun invalidate(videoId: String) {
            resolved.remove(videoId)
            StreamUrlCache.urls.remove(videoId)
        }

        /**
         * The stream an OK answer offers: among the formats with a plain URL (a ciphered one needs the
         * player script, which this resolver does not run), the audio format of the highest (or, with
         * [lowest], the lowest) bitrate; a muxed one with [preferVideo]; [itag] when present.
         */
        private fun streamOf(
            videoId: String,
            client: YouTubeClient,
            response: PlayerResponse,
            lowest: Boolean,
            preferVideo: Boolean,
            itag: Int?,
        ): ResolvedStream? {
            if (response.playabilityStatus.status != "OK") return null
            val data = response.streamingData ?: return null
            val withUrl = (data.adaptiveFormats + data.formats.orEmpty()).filter { !it.url.isNullOrBlank() }
            val audio = withUrl.filter { it.mimeType.startsWith("audio/") }
            val chosen = withUrl.firstOrNull { itag != null && it.itag == itag }
                ?: (if (preferVideo) data.formats.orEmpty().filter { !it.url.isNullOrBlank() }.maxByOrNull { it.bitrate } else null)
                ?: (if (lowest) audio.minByOrNull { it.bitrate } else audio.maxByOrNull { it.bitrate })
                ?: return null
            return ResolvedStream(
                videoId = videoId,
                format = chosen,
                url = chosen.url!!,
                expiresInSeconds = data.expiresInSeconds.takeIf { it > 0 } ?: DEFAULT_EXPIRY_SECONDS,
                client = client,
                streamUrls = withUrl,
                audioConfig = response.playerConfig?.audioConfig,
                playbackTracking = response.playbackTracking,
                videoDetails = response.videoDetails,
            )
        }

        /** Innertube's usual lifetime of a stream URL, for an answer that does not say. */
        private const val DEFAULT_EXPIRY_SECONDS = 21_540
    }
}
