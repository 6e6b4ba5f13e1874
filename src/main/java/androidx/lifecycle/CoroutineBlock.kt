package androidx.lifecycle

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.prefs.SavedCreatorStatuses
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Case 10 of R8's merged suspend lambdas (the first commit's `CoroutineBlock`, pending: it compiles only whole), the
 * saved-status player's page effect, as that case's body runs it: on the first run for a present creator ([index] in
 * [groups]) it selects the status [targetId] (the route's `start`), or the first; later runs select the first status.
 */
class CoroutineBlock(
    private val index: Int,
    private val groups: MutableState<*>,
    private val scrolled: MutableState<Any?>,
    private val targetId: String?,
    private val selectedIndex: MutableIntState,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val group = (groups.value as List<*>).getOrNull(index) as SavedCreatorStatuses?
        var targetIndex = 0
        // The scroll target is only computed the first time for a present group.
        if (!(scrolled.value as Boolean) && group != null) {
            scrolled.value = true
            val foundIndex = group.statuses.indexOfFirst { it.id == targetId }
            if (foundIndex >= 0) {
                targetIndex = foundIndex
            }
        }
        selectedIndex.intValue = targetIndex
    }
}
