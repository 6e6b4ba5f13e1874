// v.c_2: an R8-merged suspend lambda (compose-foundation group); here the shape MainActivityTask's last branch calls:
// runs the block it is handed and completes the deferred with its result (or its failure).
package v

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun c_2(deferred: CompletableDeferred<Any?>, block: Any, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    try {
        deferred.complete((block as suspend CoroutineScope.() -> Any?).invoke(this))
    } catch (e: Throwable) {
        deferred.completeExceptionally(e)
    }
}
