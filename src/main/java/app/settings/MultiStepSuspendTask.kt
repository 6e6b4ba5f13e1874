/*
 * Runs one of five suspend jobs chosen by the kind number, and each job casts the untyped fields
 * it reads. Kind 0 removes the downloads of all cached and downloaded songs, then passes each id
 * from the second field's i to its m. Kind 1 loads a Lottie composition and retries while the
 * caller allows it, kind 2 fetches an artist's remote info under the loader's limiter, and kind 3
 * toggles a browse item's library flag locally and remotely, undoing the local change when the
 * remote call fails. The last branch browses a string and returns the result.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import api.RemoteApi
import auth.isLoggedIn
import com.talvito.ellavan.playback.MusicService
import entities.LibraryEntity
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit as withLock
import g6.i
import g6.m
import kotlinx.coroutines.withContext
import loaders.ArtistInfoLoader
import models.BrowseItem
import reporting.reportException
import repository.readOptions
import viewmodels.BrowseDetailViewModel
import viewmodels.BrowseViewModel

/**
 * The secondary constructor always sets field4 to null, so kind 1, which casts field4 to a state,
 * has to be built with the primary constructor.
 */
class MultiStepSuspendTask(
    private val taskKind: Int,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?,
    private val field4: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The form its callers use: the fields first, the kind last (0 when left out). */
    constructor(field1: Any?, field2: Any?, field3: Any?, taskKind: Int = 0) : this(taskKind, field1, field2, field3, null)

    /** Run as a coroutine body (`launch(block = ...)`); a caller that needs the kind's result calls [invoke]. */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend fun invoke(): Any? {
        return when (taskKind) {
            0 -> {
                val service = field1 as MusicService
                val cache = field2 as g6.x_2

                // first() takes a single snapshot of each list, so songs added while this runs are
                // left alone.
                val downloadedSongs = service.database.dao.downloadedSongs(false).first()
                val cachedSongs = service.database.dao.cachedSongs().first()

                (cachedSongs + downloadedSongs).forEach { song ->
                    service.downloadRepository.removeDownload(song.entity.id)
                }

                cache.i().forEach { id ->
                    cache.m(id)
                }
            }
            1 -> {
                val onRetry = field1 as suspend (Int, Throwable) -> Boolean
                val context = field2 as Context
                val compositionSpec = field3 as gb.r_2
                val resultState = field4 as MutableState<gb.q_2>

                val key = "__LottieInternalDefaultCacheKey__"

                // Load until the result succeeded; after a failure only go on while onRetry allows it
                var exception: Throwable? = null
                var failedCount = 0
                // The failedCount == 0 check short-circuits the first pass, so exception!! is only
                // reached after a catch has set it; every later pass needs onRetry(failedCount,
                // exception) to return true.
                while (!resultState.value.e.value && (failedCount == 0 || onRetry(failedCount, exception!!))) {
                    try {
                        // With the constant "fonts/" the else branch applies and the folder stays
                        // "fonts/"; "fonts" would become "fonts/" and a blank folder null.
                        val fontAssetsFolder = when {
                            "fonts/".isBlank() -> null
                            !"fonts/".endsWith('/') -> "fonts/" + "/"
                            else -> "fonts/"
                        }
                        // ".ttf" already starts with a dot, so it is used unchanged, while "ttf"
                        // would become ".ttf".
                        val fontFileExtension =
                            if (!".ttf".isBlank() && !".ttf".startsWith(".")) "." + ".ttf" else ".ttf"
                        val composition = nj.g_2.v(
                            context, compositionSpec, null, fontAssetsFolder, fontFileExtension, key
                        ) as com.airbnb.lottie.b_2
                        val result = resultState.value
                        // The composition is written only if d is still false while the result's
                        // monitor is held; the error path below uses the same monitor and check.
                        synchronized(result) {
                            if (!result.d.value) {
                                (result.b as MutableState<com.airbnb.lottie.b_2?>).value = composition
                                result.a.K(composition)
                            }
                        }
                    } catch (e: Throwable) {
                        exception = e
                        failedCount++
                    }
                }
                // Only the last caught exception is kept, and it is set on the result only when
                // some pass failed and d is still false.
                val error = exception
                if (!resultState.value.d.value && error != null) {
                    val result = resultState.value
                    synchronized(result) {
                        if (!result.d.value) {
                            (result.c as MutableState<Throwable?>).value = error
                            result.a.d0(error)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val database = field1 as ArtistInfoLoader
                val artistId = field2 as String

                // The loader's fetch limiter runs at most four remote info fetches at a time.
                database.mutex.withLock {
                    val res = RemoteApi.fetchInfo(artistId)
                        .onSuccess { data ->
                            val anchor = data.info.summary
                            // A null or blank summary leaves the stored info untouched even though
                            // the fetch succeeded.
                            if (!anchor.isNullOrBlank()) {
                                database.dao.updateInfo(artistId, anchor)
                            }
                        }
                    if (res.exceptionOrNull() != null) {
                        // On failure the artist leaves inProgress and its failure time in
                        // milliseconds goes into failedAt, both under the loader's lock.
                        synchronized(database.lock) {
                            database.inProgress.remove(artistId)
                            database.failedAt[artistId] = System.currentTimeMillis()
                        }
                    }
                }
            }
            3 -> {
                val database = field1 as BrowseViewModel
                val element = field2 as BrowseItem

                val dao = database.dao
                val existing = dao.libraryItem(element.id).first()
                // Example: an item already in the library gives wasInLibrary = true, the copy
                // clears inLibrary and the remote call below sends false; an unknown item gets a
                // new entity and the call sends true.
                val wasInLibrary = existing != null && existing.inLibrary != null
                val updated = if (existing != null) {
                    existing.copy(
                        inLibrary = if (existing.inLibrary != null) null else LocalDateTime.now(),
                        lastUpdateTime = LocalDateTime.now()
                    )
                } else {
                    LibraryEntity(
                        element.id,
                        element.title,
                        element.author?.name,
                        element.description,
                        element.thumbnail ?: element.author?.thumbnail,
                        LocalDateTime.now()
                    )
                }
                dao.transaction { upsert(updated) }
                if (isLoggedIn()) {
                    val result = RemoteApi.setInLibrary(element.id, !wasInLibrary)
                    if (result.exceptionOrNull() != null) {
                        // Remote update failed: restore the previous local state
                        dao.transaction {
                            // A newly created entity is deleted rather than restored, since there
                            // was no earlier row to put back.
                            if (existing != null) upsert(existing) else delete(updated)
                        }
                        withContext(Dispatchers.Main) {
                            database.onLibraryUpdateFailed(wasInLibrary)
                        }
                    }
                }
                Unit
            }
            else -> { // taskKind 4
                val database = field1 as BrowseDetailViewModel
                val element = field2 as String
                runCatching {
                    database.ellavanRepo.browse(element, readOptions(database.context))
                }.onFailure {
                    // Cancellation is rethrown so the coroutine still stops; any other failure is
                    // reported and the branch returns null.
                    if (it is CancellationException) throw it
                    reportException(null, it)
                }.getOrNull()
            }
        }
    }
}
