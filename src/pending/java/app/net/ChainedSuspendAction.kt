package app.net

import channel.ChannelHolder
import transition.ResultCollector

/**
 * kind is stored but never read by invoke.
 */
class ChainedSuspendAction(
    private val kind: Int,
    private val action: suspend (ChannelHolder) -> ChannelHolder?,
) {
    // Runs the action on the item and forwards only a non-null result.
    suspend operator fun invoke(scope: ResultCollector, item: ChannelHolder) {
        val result = action(item)
        // A null result is dropped, so the collector receives nothing for that item.
        if (result != null) {
            scope.emit(result)
        }
    }
}
