/*
 * Runs a suspend block that, when delayEnabled is set, waits a fixed time and then asks controller
 * for focus, with the coroutine state machine written out by hand. invoke builds a fresh instance
 * through create and starts invokeSuspend on it, where label tells a fresh run from a resume after
 * the delay. caseIndex 0 waits 900 ms and any other value waits 300 ms. With delayEnabled false
 * the block returns Unit and never requests focus.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.search

import app.util.FocusRequester
import app.util.requestFocus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Function reference to delay, kept as a suspend type so delayStep can cast it to the plain form
 * that takes the Continuation as its last argument.
 */
private val suspendingDelay: suspend (Long) -> Unit = ::delay

// Runs delay() as one step of the state machine below; returns COROUTINE_SUSPENDED when it suspends.
@Suppress("UNCHECKED_CAST")
private fun delayStep(
    millis: Long,
    continuation: Continuation<Any?>,
): Any? = (suspendingDelay as (Long, Continuation<Any?>) -> Any?)(millis, continuation)

class DelayedCallback(
    val delayEnabled: Boolean,
    val controller: FocusRequester,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    // 0 before the first step and 1 once the delay has been started; a resume with any other value
    // throws.
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (caseIndex) {
            // A fresh copy per invoke keeps label at 0 for each run; any caseIndex other than 0 is
            // stored as 1, which selects the same 300 ms branch.
            0 -> DelayedCallback(delayEnabled, controller, completion as Continuation<Any?>, 0)
            else -> DelayedCallback(delayEnabled, controller, completion as Continuation<Any?>, 1)
        }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>,
    ): Any? =
        (create(scope, completion) as DelayedCallback).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    FocusRequester.requestFocus(controller)
                } else {
                    result.getOrThrow()
                    if (delayEnabled) {
                        label = 1
                        // If delay finishes without suspending, focus is requested in this same
                        // call; otherwise the resume re-enters at label 1 and requests it there.
                        if (delayStep(900L, this) == suspended) {
                            return suspended
                        }
                        FocusRequester.requestFocus(controller)
                    }
                }
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    FocusRequester.requestFocus(controller)
                } else {
                    result.getOrThrow()
                    if (delayEnabled) {
                        label = 1
                        if (delayStep(300L, this) == suspended) {
                            return suspended
                        }
                        FocusRequester.requestFocus(controller)
                    }
                }
            }
        }
        return Unit
    }
}
