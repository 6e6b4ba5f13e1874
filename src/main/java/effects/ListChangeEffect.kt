package effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The saved-status player's effect on a new list of saved statuses (kind 1): once the player has opened its status
 * ([navigated]), a list left empty (the statuses removed) closes it through [onBack].
 */
class ListChangeEffect(
    private val onBack: () -> Any?,
    private val navigated: MutableState<Any?>,
    private val statuses: MutableState<Any?>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (navigated.value == true && (statuses.value as List<*>).isEmpty()) onBack()
    }
}
