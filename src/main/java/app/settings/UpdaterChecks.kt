package app.settings

import android.content.Context
import app.artist.CurrentBuild
import app.artist.DownloadState
import app.artist.DownloadedApk
import app.artist.DownloadingState
import app.artist.Error
import app.artist.ErrorResult
import app.artist.UpdateAvailable
import app.artist.UpdateChecker
import app.artist.UpToDate
import app.data.UpdateCheckResult
import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.io.IOException

// The updater screen's checks, download and install (SettingsNavHost; missing, written from its calls). The checks
// go through the code's UpdateChecker: the release feed (fetchLatestVersion) and the build feed (checkBuildUpdate).

private const val RELEASE_API = "https://updates.example/api"

/** The release check; [nightly] takes the newest release whatever its version (UpdateChecker's nightly flag). */
suspend fun checkForUpdates(nightly: Boolean): UpdateCheckResult =
    toCheckResult(UpdateChecker.INSTANCE.fetchLatestVersion(nightly)) { releaseDownloadUrl() }

/** The nightly build's check (the build feed): there is no file to download for a build. */
suspend fun checkForPreRelease(): UpdateCheckResult = toCheckResult(UpdateChecker.checkBuildUpdate()) { "" }

private suspend fun toCheckResult(result: Any, downloadUrl: suspend () -> String): UpdateCheckResult = when (result) {
    is UpdateAvailable -> UpdateCheckResult.Available(result.latestVersion, result.notes, downloadUrl())
    is UpToDate -> UpdateCheckResult.UpToDate(result.currentVersion)
    is CurrentBuild -> UpdateCheckResult.UpToDate(result.currentVersion)
    // UpdateChecker's answer when the feed names no release (or no run).
    is ErrorResult -> if (result.message == "Invalid API response") UpdateCheckResult.NoRelease else UpdateCheckResult.Failed(result.message)
    else -> UpdateCheckResult.Failed(result.toString())
}

/** The release feed's file address ("" when it names none). */
private suspend fun releaseDownloadUrl(): String = runCatching {
    val client = HttpClient(NetConfig.config)
    try {
        Json.parseToJsonElement(client.get(RELEASE_API).bodyAsText(Charsets.UTF_8)).jsonObject["downloadUrl"]?.jsonPrimitive?.content.orEmpty()
    } finally {
        client.close()
    }
}.getOrDefault("")

/** Downloads the release's file into the cache (cache/updates/), telling each step to [onState]; returns its path, or null. */
suspend fun downloadUpdate(context: Context, result: UpdateCheckResult.Available, onState: (DownloadState) -> Unit): String? =
    withContext(Dispatchers.IO) {
        onState(DownloadingState(0f))
        try {
            val client = HttpClient(NetConfig.config)
            val bytes = try {
                val response = client.get(result.downloadUrl)
                if (!response.status.isSuccess()) throw IOException("HTTP ${response.status.value}")
                response.readRawBytes()
            } finally {
                client.close()
            }
            val file = File(File(context.cacheDir, "updates").apply { mkdirs() }, "update-${result.version}.apk")
            file.writeBytes(bytes)
            onState(DownloadedApk(file))
            file.path
        } catch (e: Exception) {
            onState(Error(e.message ?: e.toString()))
            null
        }
    }

/** The notice the screen shows as it opens: the code gives it no source, so there is none until a channel is chosen. */
fun channelStatusMessage(context: Context, setChannelIndex: (Int) -> Unit): String? = null
