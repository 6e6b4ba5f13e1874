package app.prefs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The library view model's sync body, launched as `launch(block = SyncContinuation(viewModel, null, kind))`
 * (ViewModelLaunchAction); the continuation argument is the unused completion the callers pass (null). Kind 0 (the
 * podcasts tab's refresh) syncs the library with the account, as LibraryViewModel does when it is created. Kind 1
 * joins with its caller (nothing in the build starts it).
 */
class SyncContinuation(
    val viewModel: LibraryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.syncUtils.syncLibrary()
            else -> throw IllegalArgumentException("SyncContinuation: kind $kind is not in the build")
        }
    }
}
