package app.settings

import androidx.compose.runtime.State

/**
 * Kind 17 of R8's merged no-argument lambdas (the first commit's `StateFlagAction`, pending: merged with the settings
 * screens' lambdas, it compiles only whole): the saved-status player's page count, the size of the list in [state].
 */
class StateFlagAction(private val state: State<*>, private val kind: Int) : () -> Int {
    override fun invoke(): Int = when (kind) {
        17 -> (state.value as List<*>).size
        else -> error("StateFlagAction: no kind $kind")
    }
}
