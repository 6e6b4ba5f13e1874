/*
 * Fetches a JSON release feed over HTTP and keeps the parsed list in memory and on disk, with a
 * sidecar file holding the ETag and fetch time. getReleases runs under a mutex and makes up to
 * three conditional GETs. A success body is parsed and persisted. A 304 refreshes the timestamp
 * and serves the disk copy. Errors are retried after a pause, and once every attempt fails,
 * cacheOnly is set and is never cleared here. The disk copy is discarded once older than the TTL
 * or unreadable, and no file work happens until appContext is set.
 */
package app.evvevel

import android.annotation.SuppressLint
import android.content.Context
import com.talvito.ellavan.net.NetConfig
import com.talvito.ellavan.evvevel.EvveVelFeed
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.DevLog
import java.io.File

object ReleasesRepository {
    private const val TAG = "Ellavan_EvveVel"
    private const val ENDPOINT = "https://releases.example/?page=ellavan_releases"
    private const val FILE_NAME = "latest_releases.json"
    private const val META_FILE_NAME = "latest_releases.meta"
    private const val DIR_NAME = "latest_releases"
    private const val MAX_ATTEMPTS = 3
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
     */
    private const val TTL_MS = 3 * 24 * 60 * 60 * 1000L // 3 days

    // Pause before retrying after a failed fetch. Once every attempt has failed, cacheOnly
    // latches on so later calls read from disk without hitting the network.
    private const val OVERALL_REQUEST_TIMEOUT_MS = 1500L

    /**
     * While this is null, releaseFile returns null, so cache writes are skipped and
     * loadCachedReleases finds no file, leaving only the in-memory list.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    var appContext: Context? = null

    /**
     * These are the three outcomes of one request, and getReleases switches on them to return,
     * fall back to disk, or retry.
     */
    private sealed interface FetchResult

    private data class SuccessResponse(val body: String, val etag: String?) : FetchResult

    private object NotModified : FetchResult
    private object FetchError : FetchResult

    private val json = Json { ignoreUnknownKeys = true }

    @Volatile
    private var cachedReleases: List<EllavanRelease>? = null
    /**
     * Despite its name this is a Mutex, and it serialises whole getReleases calls so two callers
     * never fetch or rewrite the cache files at the same time.
     */
    private val ioDispatcher = Mutex()

    @Volatile
    private var cacheOnly = false

    private val httpClient: HttpClient by lazy { HttpClient(NetConfig.config) }

    /**
     * If-None-Match is sent only for a non-empty ETag. 304 maps to NotModified and any other
     * non-2xx status to FetchError. Exceptions are not caught here, and getReleases turns them
     * into FetchError.
     */
    private val httpFetch: suspend (String?) -> FetchResult = { etag ->
        val response = httpClient.get(ENDPOINT) {
            if (!etag.isNullOrEmpty()) {
                header(HttpHeaders.IfNoneMatch, etag)
            }
        }
        if (response.status == HttpStatusCode.NotModified) {
            NotModified
        } else if (!response.status.isSuccess()) {
            DevLog.w(TAG) { "HTTP ${response.status.value}, giving up" }
            FetchError
        } else {
            SuccessResponse(response.bodyAsText(), response.headers[HttpHeaders.ETag])
        }
    }

    private val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * The memory cache is set before anything is persisted, so a disk failure still returns the
     * fresh list. A parse failure falls back to memory, then to disk.
     */
    private fun parseReleases(body: String, etag: String?): List<EllavanRelease> = try {
        val parsed = json.decodeFromString<EvveVelFeed>(body)
        cachedReleases = parsed.releases
        DevLog.i(TAG) { "Fetched ${parsed.releases.size} re-uploaded releases" }
        try {
            releaseFile(FILE_NAME)?.let { writeAtomically(it, body) }
            // A missing ETag is stored as an empty first line, which httpFetch then treats as no
            // ETag.
            writeCacheMeta(etag ?: "", clock())
        } catch (e: Exception) {
            DevLog.e(TAG) { "Failed to persist release cache: ${e.message}" }
        }
        parsed.releases
    } catch (e: Exception) {
        DevLog.e(TAG) { "Failed to parse releases: ${e.message}" }
        cachedReleases ?: loadCachedReleases()
    }

    private fun loadCachedReleases(): List<EllavanRelease> {
        cachedReleases?.let { return it }
        val meta = readCacheMeta()
        val fetchedAt = meta?.second
        // Example: a fetch 4 days ago gives 345,600,000 ms, which is over TTL_MS, so both files
        // are deleted and an empty list is returned. Missing or unreadable metadata also counts as
        // stale.
        val stale = fetchedAt == null || (clock() - fetchedAt) > TTL_MS
        if (stale) {
            if (fetchedAt != null) {
                // Stale data is discarded, not served.
                DevLog.i(TAG) { "cacheFresh=false (${clock() - fetchedAt}ms old)" }
            }
            releaseFile(FILE_NAME)?.delete()
            releaseFile(META_FILE_NAME)?.delete()
            return emptyList()
        }

        return try {
            val file = releaseFile(FILE_NAME)
            if (file == null || !file.exists()) return emptyList()
            val body = file.readText()
            json.decodeFromString<EvveVelFeed>(body).releases.also {
                cachedReleases = it
            }
        } catch (e: Exception) {
            DevLog.e(TAG) { "Failed to load cached releases: ${e.message}" }
            releaseFile(FILE_NAME)?.delete()
            releaseFile(META_FILE_NAME)?.delete()
            emptyList()
        }
    }

    /**
     * The metadata is "etag\nmillis". The inner return null exits the whole function when the
     * second line is not a number.
     */
    private fun readCacheMeta(): Pair<String?, Long>? { return try {
        val file = releaseFile(META_FILE_NAME)
        if (file == null || !file.exists()) {
            null
        } else {
            val lines = file.readText().split("\n")
            if (lines.size >= 2) {
                lines[0] to (lines[1].toLongOrNull() ?: return null)
            } else null
        }
    } catch (_: Exception) {
        null
    }
    }

    private fun releasesDir(): File? =
        appContext?.let { ctx ->
            File(ctx.filesDir, DIR_NAME).apply { if (!exists()) mkdirs() }
        }

    private fun releaseFile(name: String): File? =
        releasesDir()?.let { File(it, name) }

    /**
     * The text goes to a sibling .tmp file and is renamed over the target. If the rename fails,
     * the target is written directly and the temp file removed.
     */
    private fun writeAtomically(file: File, text: String) {
        val tmp = File(file.parentFile, "${file.name}.tmp")
        tmp.writeText(text)
        if (!tmp.renameTo(file)) {
            file.writeText(text)
            tmp.delete()
        }
    }

    private fun writeCacheMeta(etag: String?, fetchedAt: Long) {
        try {
            releaseFile(META_FILE_NAME)?.let { writeAtomically(it, "${etag.orEmpty()}\n$fetchedAt") }
        } catch (e: Exception) {
            DevLog.e(TAG) { "Failed to save release cache metadata: ${e.message}" }
        }
    }

    /** The latest releases, as the view models ask for them: [getReleases]. */
    suspend fun evveVel(): List<EllavanRelease> = getReleases()

    suspend fun getReleases(): List<EllavanRelease> = ioDispatcher.withLock {
        if (cacheOnly) {
            return@withLock cachedReleases ?: loadCachedReleases()
        }

        // This ETag comes only from the metadata file, so a 304 depends on the body file still
        // being present and fresh.
        var etag = readCacheMeta()?.first

        repeat(MAX_ATTEMPTS) { attempt ->
            val result = try {
                httpFetch(etag)
            } catch (e: Exception) {
                DevLog.e(TAG) { "HTTP fetch failed: ${e.message}" }
                FetchError
            }

            when (result) {
                is SuccessResponse -> {
                    etag = result.etag
                    return@withLock parseReleases(result.body, etag)
                }
                is NotModified -> {
                    DevLog.i(TAG) { "HTTP 304, using cached data" }
                    // Storing the current time restarts the TTL window even though no new body
                    // arrived.
                    writeCacheMeta(etag, clock())
                    return@withLock loadCachedReleases()
                }
                is FetchError -> {
                    DevLog.e(TAG) { "Fetch error on attempt ${attempt + 1}/$MAX_ATTEMPTS" }
                    // There is a pause only between attempts: three failures give two pauses of
                    // 1500 ms each.
                    if (attempt < MAX_ATTEMPTS - 1) delay(OVERALL_REQUEST_TIMEOUT_MS)
                    return@repeat
                }
            }
        }

        DevLog.e(TAG) { "All $MAX_ATTEMPTS attempts failed, falling back to cache" }
        // From here on, every call skips the network and returns memory or disk data.
        cacheOnly = true

        cachedReleases ?: loadCachedReleases()
    }
}
