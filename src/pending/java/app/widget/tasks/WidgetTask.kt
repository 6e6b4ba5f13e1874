/*
 * Runs one of eight background jobs chosen by an integer mode, reusing six untyped slots whose
 * meaning is fixed by the public constructor that fills them. Modes 0 and 1 drive a widget
 * receiver, 2 looks up lyrics for a menu, 3 inserts imported entities, 4 reloads a list, 5 adds
 * songs to a remote playlist, 6 syncs songs, and the remaining branch builds gradient colours from
 * an artwork image. Callers build an instance and then suspend on run, which unpacks the slots for
 * that mode.
 */
package app.widget.tasks

import android.content.Context
import android.os.Bundle
import androidx.palette.graphics.Palette
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.size.Size
import coil3.toBitmap
import com.talvito.ellavan.widget.MusicWidgetReceiver
import database.DbEntity
import entities.Playlist
import entities.Song
import innertube.YouTube
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import lyrics.LyricsResult
import sync.SyncManager
import viewmodels.ImportViewModel
import viewmodels.ListViewModel
import viewmodels.LyricsMenuViewModel

/** Background work for the widget, lyrics lookup, library import and sync, chosen by [mode]. */
class WidgetTask private constructor(
    private val mode: Int,
    private val primary: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val index: Int,
    private val owner: Any?,
) {
    /**
     * Mode 7 reaches the image branch: context goes in primary, image URL in payload, cache key in
     * extra and the default colour in index.
     */
    constructor(context: Context, imageUrl: String, cacheKey: String, defaultColor: Int) :
        this(7, context, imageUrl, cacheKey, defaultColor, null)

    /**
     * Context goes in primary, receiver in payload, argument in extra and widget id in index; the
     * given mode picks resize (0) or action (1).
     */
    constructor(receiver: MusicWidgetReceiver, context: Context, appWidgetId: Int, argument: Any?, mode: Int) :
        this(mode, context, receiver, argument, appWidgetId, null)

    /**
     * Used by modes 3, 5 and 6: the items go in primary and the import view model, playlist or
     * sync manager in extra.
     */
    constructor(items: ArrayList<*>, target: Any?, mode: Int) :
        this(mode, items, null, target, 0, null)

    /**
     * The view model goes in owner, the only slot that this constructor fills.
     */
    constructor(viewModel: LyricsMenuViewModel, mediaId: String, title: String, artists: String, duration: Int) :
        this(2, title, mediaId, artists, duration, viewModel)

    constructor(viewModel: ListViewModel) :
        this(4, null, null, viewModel, 0, null)

    /**
     * Each slot is cast to the type its mode expects, so a mode that does not match the
     * constructor used throws ClassCastException. Modes 0 to 6 yield Unit; the image branch yields
     * the gradient colours or null.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                val receiver = payload as MusicWidgetReceiver
                val context = primary as Context
                receiver.updateManager(scope, context)
                // For mode 0 the constructor argument must be a Bundle of widget options; for mode
                // 1 it must be the action String.
                receiver.glanceAppWidget.resize(context, index, extra as Bundle)
                Unit
            }
            1 -> {
                val receiver = payload as MusicWidgetReceiver
                val context = primary as Context
                receiver.updateManager(scope, context)
                receiver.glanceAppWidget.triggerAction(context, index, extra as String)
                Unit
            }
            2 -> {
                val viewModel = owner as LyricsMenuViewModel
                val mediaId = payload as String
                val title = primary as String
                val artists = extra as String
                val duration = index
                val helper = viewModel.lyricsHelper
                val onResult: (LyricsResult) -> Unit = { viewModel.addResult(it) }
                // Cancelling the stored job first stops an older lookup from reporting results
                // alongside this one.
                helper.currentJob?.cancel()
                // Spaces are stripped, so artists "A B" and title "C D" give the key "AB-CD".
                val cacheKey = "$artists-$title".replace(" ", "")
                val cached = helper.cache.get(cacheKey)
                // A cache hit replays the stored results through the same callback without
                // touching the network.
                if (cached != null) {
                    cached.forEach(onResult)
                } else {
                    var online = true
                    try {
                        online = helper.networkMonitor.isAvailable()
                    } catch (e: Exception) {
                        // assume a connection when the check fails
                    }
                    // When offline, nothing is fetched and the menu only stops loading.
                    if (online) {
                        val results = ArrayList<LyricsResult>()
                        val job = CoroutineScope(SupervisorJob()).launch {
                            helper.fetchLyrics(cacheKey, results, mediaId, title, artists, duration, onResult)
                        }
                        // Storing the job lets the next lookup cancel it, and join keeps run
                        // suspended until the fetch ends.
                        helper.currentJob = job
                        job.join()
                    }
                }
                // Reached on every path, including a cache hit and the offline case.
                viewModel.isLoading.value = false
                Unit
            }
            3 -> {
                val viewModel = extra as ImportViewModel
                // Entities are inserted one at a time in list order; an empty list inserts
                // nothing.
                for (entity in primary as ArrayList<*>) {
                    viewModel.database.insert(entity as DbEntity)
                }
                Unit
            }
            4 -> {
                val viewModel = extra as ListViewModel
                // The mutex keeps two reloads from writing the list at once; a failed load leaves
                // the current items untouched.
                viewModel.mutex.withLock {
                    runCatching { viewModel.repository.loadList() }
                        .onSuccess { list -> viewModel.items.setAll(list) }
                }
                Unit
            }
            5 -> {
                val playlist = extra as Playlist
                for (item in primary as ArrayList<*>) {
                    val song = item as Song
                    // If the playlist has no browse id, every song is skipped and nothing is
                    // added.
                    val browseId = playlist.playlist.browseId ?: continue
                    YouTube.addToPlaylist(browseId, song.song.id)
                }
                Unit
            }
            6 -> {
                val syncManager = extra as SyncManager
                for (item in primary as ArrayList<*>) {
                    // Songs sync one after another, each waiting for the previous call to finish.
                    syncManager.syncSong((item as Song).song.id)
                }
                Unit
            }
            else -> {
                val context = primary as Context
                // A 100 by 100 software bitmap is enough for Palette, which cannot read pixels
                // from hardware bitmaps. The memory cache key is "gradient_" plus the cache key,
                // so "abc" gives "gradient_abc".
                val request = ImageRequest.Builder(context)
                    .data(payload as String)
                    .size(Size(100, 100))
                    .allowHardware(false)
                    .memoryCacheKey("gradient_" + (extra as String))
                    .build()
                // A failed load, or a result without an image, makes run return null.
                val result = runCatching { context.imageLoader.execute(request) }.getOrNull()
                val bitmap = result?.image?.toBitmap() ?: return null
                // Palette generation, and gradientColors with the default colour from index, both
                // run on the Default dispatcher.
                val palette = withContext(Dispatchers.Default) { Palette.from(bitmap).generate() }
                withContext(Dispatchers.Default) { gradientColors(palette, index) }
            }
        }
    }
}
