/*
 * A coroutine body for CategoryViewModel that waits for a KeyEventBridge emission and then reloads
 * the category. Label 0 first resets index to 0, and other labels reset the bridge instead.
 */
package app.prefs

import app.artist.KeyEventBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SyncStatusCoroutine(
    private val viewModel: CategoryViewModel,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (label == 0) {
            // first() suspends until the flow emits once, and that value is discarded.
            KeyEventBridge.events.first()
            viewModel.index = 0
            viewModel.loadCategory()
        } else {
            KeyEventBridge.events.first()
            KeyEventBridge.reset()
            viewModel.loadCategory()
        }
    }
}
