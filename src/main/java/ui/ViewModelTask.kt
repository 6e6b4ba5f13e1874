package ui

import app.prefs.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's own task, launched in its scope, chosen by [kind]. Kind 6 (AuthSyncEffect kind 1, the main
 * window's account check): a user who is not signed in is signed in anonymously, and the filters sync is switched
 * on and run once ([AuthViewModel.signInAnonymouslyAndSync]).
 */
class ViewModelTask(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> (owner as AuthViewModel).signInAnonymouslyAndSync()
            else -> error("ViewModelTask: no kind $kind")
        }
    }
}
