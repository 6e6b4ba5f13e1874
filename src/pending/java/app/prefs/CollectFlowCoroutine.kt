/*
 * A coroutine body for ToggleMode. With label 0 it collects stateFlow into a PlayerEventHandler
 * and suspends until collection ends. Any other label runs a single sync.
 */
package app.prefs

import app.search.PlayerEventHandler
import kotlinx.coroutines.CoroutineScope

class CollectFlowCoroutine(
    private val label: Int,
    private val viewModel: ToggleMode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (label == 0) {
            viewModel.stateFlow.collect(
                PlayerEventHandler(viewModel, 7)
            )
        } else {
            viewModel.syncUtils.performSync()
        }
    }
}
