/*
 * Maps an integer kind to one of twenty-one unrelated actions on an untyped input, with any other
 * kind handled by a Callback2 fallback. Each branch casts input to the type its kind expects, so a
 * mismatched pair fails with ClassCastException at the cast. Branches return either Unit or a
 * computed value. The view-model branches only start coroutines on Dispatchers.IO and return at
 * once, so their work finishes after run returns.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.lazy.layout.e1_2
import androidx.compose.foundation.lazy.layout.u0_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.artist.StreamResolver
import app.artist.SyncUtils
import app.cast.PlaybackTracker
import app.cipher.CipherWebViewState
import app.core3.Callback2
import app.image.ImageUtils
import app.sql.SqlStatement
import app.ui.FastScrollState
import app.util.showResToast
import app.util.showToast
import app.library.EnumPrefStateC
import app.library.UploadStateFlow
import app.prefs.AlbumViewModel
import app.prefs.CollectFlowCoroutine
import app.prefs.DatabaseSyncViewModel
import app.prefs.HomeViewModel3
import app.prefs.LibraryViewModel4
import app.prefs.SyncStateViewModel
import app.prefs.SyncSuspendLambda
import app.audio.AudioSessionProvider
import app.navigation.Destination
import app.ellavan.location.DiskLruCache
import app.image.ImageRequestBuilder
import app.image.ImageHolder
import app.player.PlayerController
import app.library.LibraryFilter
import app.library.LibraryView
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URLDecoder

// Runs one of several small background tasks, selected by kind, on the given input.
class UiUpdateBlock(val kind: Int, val input: Any? = null) {
    /**
     * The return type is Any? because the branches differ: kind 2 yields a Bitmap, 10 the holder's
     * new result, 19 a String, 3 and 4 whatever their last call returns, and most others Unit.
     */
    suspend fun run(): Any? = when (kind) {
        17 -> {
            val context: Context = input as App
            showToast(context, context.getString(R.string.proxy_url_parse_failed), false)
            Unit
        }
        4 -> { StreamResolver.resolve("jNQXAC9IVRw", input as String) }
        16 -> {
            val state = input as EnumPrefStateC
            // Only the UPLOADED view is switched to LIBRARY and any other value is kept, so a
            // second run changes nothing.
            if (state.getValue() == LibraryView.UPLOADED) state.set(LibraryView.LIBRARY)
            Unit
        }
        0 -> { (input as PlayerController).reset(8, true, true); Unit }
        12 -> {
            val s = input as UploadStateFlow
            // Like kind 16 but for the filter state: UPLOADED becomes LIBRARY and other filters
            // stay.
            if (s.getValue() == LibraryFilter.UPLOADED) s.set(LibraryFilter.LIBRARY)
            Unit
        }
        2 -> {
            val bytes = input as ByteArray
            // decodeByteArray returns null for data it cannot decode, such as an empty array, and
            // that null becomes an IllegalStateException instead of a null result.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalStateException("Could not decode image data")
        }
        18 -> { showResToast(R.string.song_not_available, input as MainActivity); Unit }
        6 -> {
            val tracker = input as PlaybackTracker
            // The branch acts only when more than 8000 ms have passed since the time stored in
            // durationMs. A stamp 5000 ms old skips everything, and each acting path re-stamps it,
            // so another run soon after does nothing.
            if (System.currentTimeMillis() - tracker.durationMs > 8000L) {
                tracker.service.controller.isRecovering = true
                val s = tracker.service.player() as AudioSessionProvider
                s.verifyThread()
                // In playback state 1, the player is called with the current index and 0L, and the
                // item it then returns is reported. Otherwise a different player call is made only
                // when hasSeekableMedia is true, and any Exception it throws is dropped.
                if (s.playbackState == 1) {
                    tracker.durationMs = System.currentTimeMillis()
                    (tracker.service.player() as u0_2).v1(
                        (tracker.service.player() as AudioSessionProvider).currentIndex(), 0L, false
                    )
                    tracker.reportMediaItem(
                        (tracker.service.player() as u0_2).J0()
                    )
                } else if (tracker.hasSeekableMedia()) {
                    tracker.durationMs = System.currentTimeMillis()
                    try {
                        (tracker.service.player() as u0_2).C0()
                    } catch (e: Exception) {
                    }
                }
            }
            Unit
        }
        7 -> {
            val cache = input as DiskLruCache
            // Maintenance runs while holding cache.lock, and a cache that is not initialized or is
            // already closed is left untouched.
            synchronized(cache.lock) {
                if (cache.initialized && !cache.closed) {
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        // A failed trim is only recorded, so the journal rebuild below is still
                        // attempted.
                        cache.trimFailed = true
                    }
                    try {
                        // The rebuild starts once operationCount reaches 2000; at 1999 it is
                        // skipped.
                        if (cache.operationCount >= 2000) {
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        // After a failed rebuild the flag is set and journalWriter is reassigned
                        // to a new writer.
                        cache.rebuildFailed = true
                        cache.journalWriter = kj.b_2.b(kj.g_2())
                    }
                }
            }
            Unit
        }
        3 -> {
            val db = input as SyncUtils
            // Twelve tables are cleared one statement at a time with no enclosing transaction in
            // this branch, so a failure partway leaves the earlier tables empty and the later ones
            // intact.
            db.database().rawQuery(SqlStatement("DELETE FROM playlist_song_map", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM playlist", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM playCount", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM format", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM lyrics", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM song", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM song_album_map", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM album_artist_map", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM album", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM song_artist_map", 3))
            db.database().rawQuery(SqlStatement("DELETE FROM artist", 3))
            // The last delete goes through the database's dao, and its return value is the
            // branch's result.
            db.database().dao.rawQuery(SqlStatement("DELETE FROM related_song_map", 3))
        }
        // The loaded image is stored on the holder before it is returned, so anyone sharing this
        // ImageHolder sees the same result.
        10 -> { val holder = input as ImageHolder; holder.result = ImageUtils.load(holder.source, holder.options); holder.result }
        11 -> { (input as HomeViewModel3).refresh(); Unit }
        9 -> {
            val builder = ImageRequestBuilder(input as Bitmap)
            builder.count = 8
            builder.area = 10000
            builder.maxDimension = -1
            builder.build()
        }
        20 -> { (input as FastScrollState).springToEnd(); Unit }
        5 -> {
            val state = input as CipherWebViewState
            // isReady is set first so it is already true when prepare and start run.
            state.isReady = true
            state.prepare()
            state.start()
            Unit
        }
        1 -> {
            val vm = input as LibraryViewModel4
            // The launched job is not returned, so run's caller cannot await or cancel it.
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = SyncSuspendLambda(vm, false, null, 2),
            )
            Unit
        }
        14 -> {
            val vm = input as AlbumViewModel
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = CollectFlowCoroutine(1, vm, null),
            )
            Unit
        }
        15 -> { val vm = input as DatabaseSyncViewModel
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = e1_2(vm, null, 24),
            )
            Unit
        }
        13 -> { val vm = input as SyncStateViewModel
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = e1_2(vm, null, 22),
            )
            Unit
        }
        19 -> { @Suppress("UNCHECKED_CAST")
            val state = input as MutableState<Destination?>
            // Each !! throws if the destination, its arguments or the query key is missing. If the
            // check against "%" returns true, the raw query is returned. Otherwise it is
            // URL-decoded as UTF-8, so "a+b" becomes "a b".
            if (ji.n_2.B0(state.value?.arguments?.toBundle()?.getString("query")!!, "%", false))
                state.value?.arguments?.toBundle()?.getString("query")!!
            else
                URLDecoder.decode(state.value?.arguments?.toBundle()?.getString("query")!!, "UTF-8")
        }
        8 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = input as (Boolean) -> Any?
            callback(false)
            Unit
        }
        else -> { (input as Callback2).call(); Unit }
    }
}
