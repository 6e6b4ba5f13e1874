package app.actions

import androidx.compose.runtime.MutableState
import app.playback.ui.StateFlowCollector
import kotlinx.coroutines.CoroutineScope
import app.database.migration.AppDatabase

/**
 * The coroutine holds no state of its own, so the same instance can be relaunched and each run
 * starts a fresh collection.
 */
class FlowCollectCoroutine(
    val viewModel: AppDatabase,
    val stateHolder: MutableState<*>,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    // Collects the flow into the state holder; the case index selects the collector mode.
    override suspend fun invoke(scope: CoroutineScope) {
        // Any case index other than 0 gets collector mode 3; only 0 selects mode 2.
        when (caseIndex) {
            0 -> viewModel.dao.observe().collect(StateFlowCollector(stateHolder, 2))
            else -> viewModel.dao.observe().collect(StateFlowCollector(stateHolder, 3))
        }
    }
}
