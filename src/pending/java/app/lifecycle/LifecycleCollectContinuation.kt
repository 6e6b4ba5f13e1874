@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.lifecycle.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.y_2
import nj.ListItem

// Continuation state of the suspending ListItem.g; the sign bit of label marks a resumed call.
class LifecycleCollectContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var lifecycle: p_2? = null

    var state: y_2? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    /**
     * Stores the outcome before re-entering so the resumed body can rethrow a failure or use the
     * value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells ListItem.g this is a resumption, so it reads label and result
        // instead of starting a fresh call.
        label = label or Int.MIN_VALUE
        return ListItem.g(null, this)
    }
}
