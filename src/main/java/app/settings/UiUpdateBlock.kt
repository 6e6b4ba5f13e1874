package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ui.FeedViewModel

/**
 * The creator list's load effect (`UiUpdateBlock(viewModel, null, 1)`, a suspend lambda keyed on the screen): kind 1
 * loads the creators of the configured sources ([FeedViewModel.load]). The first commit's pending `UiUpdateBlock`
 * is a rewritten form of another shape (`UiUpdateBlock(kind, input).run()`).
 */
class UiUpdateBlock(
    private val viewModel: FeedViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.load()
            else -> error("UiUpdateBlock: no kind $kind")
        }
    }
}
