package app.cast

import app.sync.StartupTasks
import app.sync.TaskState
import app.library.LibraryItem
import app.ui.PagingState
import app.util.reportError
import app.viewmodels.ItemViewModel
import app.viewmodels.ListViewModel
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the service's warmup steps in order, switching between the main thread and IO.
 * If the warmup is not armed or no song id is available, the warmup is stopped instead.
 * Any exception is reported and handed back to the service.
 */
class PlaybackWarmupJob(private val service: MusicService) {

    /**
     * Each service call runs on the dispatcher it needs. The song id is read on Main, the prefetch
     * and artist lookup run on IO, and stop and buffer go back to Main.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val mediaId = withContext(Dispatchers.Main) { service.warmupSongId() }
            val armed = withContext(Dispatchers.IO) { service.warmupPrefetch() }
            // The prefetch runs even when no song id exists, so its side effects happen before the
            // stop.
            if (!armed || mediaId == null) {
                withContext(Dispatchers.Main) { service.warmupStop() }
                return
            }
            // A missing artist gives a null priority, which is still passed to the buffer step
            // rather than stopping.
            val priorityBytes = withContext(Dispatchers.IO) { service.findArtist(mediaId) }?.priority
            withContext(Dispatchers.Main) { service.warmupBuffer(priorityBytes) }
        } catch (e: Exception) {
            // The exception is caught as Exception, so cancellation inside these withContext calls
            // is also reported and treated as a failed warmup.
            reportError(null, e)
            service.onWarmupFailed()
        }
    }
}

/**
 * Starts the task runner's jobs. Without a recorded earlier run the first step is
 * restored on IO before the others are launched.
 */
suspend fun CoroutineScope.startTasks(tasks: StartupTasks, force: Boolean) {
    // A missing state or a negative time both count as no earlier run. Restore then finishes
    // before the second and third tasks launch.
    if ((TaskState.current?.time ?: -1L) < 0L) {
        withContext(Dispatchers.IO) { tasks.restore(force) }
    } else {
        // With an earlier run recorded, the first task runs concurrently with the others instead
        // of blocking.
        launch { tasks.startFirst(force) }
    }
    launch { tasks.startSecond(force) }
    launch { tasks.startThird(force) }
}

/** Forwards changes of the list position to the view model unless [disabled]. */
suspend fun followListPosition(disabled: Boolean, listState: PagingState, viewModel: ListViewModel) {
    if (!disabled) {
        // This never returns while collecting, so it occupies its coroutine until cancelled.
        snapshotFlow { listState.position }
            .distinctUntilChanged()
            .collect { viewModel.onPositionChanged(it) }
    }
}

/** Scales to full size when [selected], otherwise to 80 %. */
suspend fun animateScale(
    animatable: Animatable<Float, AnimationVector1D>,
    selected: Boolean,
    spec: AnimationSpec<Float>,
) {
    animatable.animateTo(if (selected) 1.0f else 0.8f, spec)
}

suspend fun saveInBackground(enabled: Boolean, item: LibraryItem, viewModel: ItemViewModel) {
    if (enabled) {
        withContext(Dispatchers.IO) { viewModel.save(item) }
    }
}
