/*
 * One suspend class serves many call sites: run dispatches on kind, casts receiver to the type
 * that kind expects, and uses enabled as a value to store or pass on, or as a gate. A receiver of
 * the wrong type fails with ClassCastException at the cast. Kinds 7, 8, 9 and every unlisted value
 * move their work to Dispatchers.IO. Only kind 3 reads the scope argument.
 */
package app.prefs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.createTextFieldValue
import androidx.compose.foundation.text.toClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import androidx.datastore.preferences.core.edit
import app.artist.SyncUtils
import app.artist.getDataStore2
import app.tasks.WorkerSuspendLambda
import app.work.IoSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend body whose work is chosen by [kind]; each kind casts [receiver] to its own type.
 *
 * @param receiver The object the selected body works on.
 * @param enabled Flag passed to or checked by the selected body.
 * @param kind Which body to run.
 */
class SyncSuspendLambda(
    private val receiver: Any?,
    private val enabled: Boolean,
    private val kind: Int
) {
    /**
     * Runs the body selected by [kind].
     */
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val receiver = receiver as SyncViewModel2
                val syncer = receiver.syncer
                // edit suspends until the flag is written, so the sync steps below start only
                // after the setting is stored.
                receiver.context.getDataStore2().edit(SetFlagPrefAction(enabled))
                if (enabled) {
                    // This is launched in the syncer's own scope, so it outlives the caller and
                    // run does not wait for it.
                    syncer.scope.launch { syncer.refreshIfStale() }
                } else {
                    // This runs inline, so run suspends until syncSubsets returns.
                    syncer.syncSubsets()
                }
            }
            1 -> {
                val receiver = receiver as AuthViewModel
                val isSignedIn = receiver.authManager.isUserSignedIn()
                val preferences = receiver.preferences
                preferences.isAutoRestored()
                // update re-applies the copy if another writer changes uiState at the same time,
                // so the two fields set here are not lost to a race.
                receiver.uiState.update {
                    it.copy(
                        contentFiltersAlreadySet = false,
                        isSignedIn = isSignedIn
                    )
                }
            }
            2 -> {
                val receiver = receiver as PreferencesFlowHolder
                val feedRepository = receiver.feedRepository
                feedRepository.refreshPosts(enabled)
            }
            3 -> {
                // Keeps the scope busy, waking once a second, for as long as it is active.
                if (enabled) {
                    // With enabled false, run returns at once. Cancellation usually ends the loop
                    // from inside delay, with a CancellationException, rather than through the
                    // isActive check.
                    while (scope.isActive) {
                        delay(1000)
                    }
                }
            }
            4 -> {
                val manager = receiver as TextFieldSelectionManager
                var selectedText: AnnotatedString? = null
                // With a collapsed selection nothing is copied and the text value is left
                // untouched.
                if (!manager.value.selection.collapsed) {
                    selectedText = manager.value.getSelectedText()
                    if (enabled) {
                        // With enabled, the selection collapses to its far end and the text stays
                        // the same. For example, a selection of 3..7, or a reversed 7..3, becomes
                        // a cursor at 7 with the handles hidden.
                        val end = manager.value.selection.max
                        val newValue = createTextFieldValue(manager.value.annotatedString, TextRange(end, end))
                        manager.onValueChange(newValue)
                        manager.handleState = HandleState.None
                    }
                }
                if (selectedText != null) {
                    // If clipboard is null, the copy is skipped without error.
                    manager.clipboard?.setClipEntry(selectedText.toClipEntry())
                }
            }
            5 -> {
                val listState = receiver as LazyListState
                if (enabled) {
                    // The list snaps to the top only when idle and exactly aligned near the start.
                    // Index 2 at offset 0 scrolls to 0. Index 3, or index 1 at offset 40, is left
                    // alone.
                    if (!listState.isScrollInProgress &&
                        listState.firstVisibleItemIndex <= 2 &&
                        listState.firstVisibleItemScrollOffset == 0
                    ) {
                        listState.scrollToItem(0)
                    }
                }
            }
            6 -> {
                // Unlike kinds 7 to 10, performSync runs in the caller's context rather than on
                // Dispatchers.IO.
                if (enabled) {
                    (receiver as SyncUtils).performSync(true)
                }
            }
            7 -> {
                if (enabled) {
                    // withContext suspends until the IO body finishes, so run returns only after
                    // that work completes.
                    withContext(Dispatchers.IO, IoSuspendLambda(receiver as IoLoader, 13))
                }
            }
            8 -> {
                if (enabled) {
                    withContext(Dispatchers.IO, IoSuspendLambda(receiver as IoRefresher, 14))
                }
            }
            9 -> {
                if (enabled) {
                    withContext(Dispatchers.IO, WorkerSuspendLambda(receiver as IoWorker, 0))
                }
            }
            else -> {
                if (enabled) {
                    // This branch covers kind 10 and any unlisted value, including negatives, and
                    // always casts receiver to DatabaseSyncViewModel.
                    withContext(Dispatchers.IO, IoSuspendLambda(receiver as DatabaseSyncViewModel, 15))
                }
            }
        }
    }
}
