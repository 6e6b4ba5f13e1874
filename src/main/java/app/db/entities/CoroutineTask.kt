package app.db.entities

import app.prefs.PodcastViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body of a view model, as UpdateAction launches it (the owner, no completion, the kind): kind 29 is the
 * podcast page's load ([PodcastViewModel.load], the block PodcastViewModel's init launches).
 */
class CoroutineTask(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> (owner as PodcastViewModel).load()
            else -> error("CoroutineTask: no kind $kind")
        }
    }
}
