/*
 * Suspend block that runs one of four scroll actions on a GridSpan list state, chosen by
 * caseIndex. Cases 0 and 1 scroll to item 0, case 2 runs a scroll with a ScrollAction at default
 * priority, and case 3 snaps to the index kept in label. invoke builds a fresh instance through
 * create and then runs invokeSuspend on it. In cases 0 to 2 label is the resume state, 0 at start
 * and 1 after the scroll call; case 3 finishes in one call without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.lazylist.GridSpan
import app.scrolling.ScrollPriority
import app.settings.ScrollAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DeferredSetupLambda private constructor(
    val caseIndex: Int,
    val listState: GridSpan,
    /** Resume label in cases 0 to 2; the target item index in case 3. */
    var label: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (Any?, Continuation<Unit>) -> Any? {
    /**
     * Case 3: the index is stored in label, which invokeSuspend then passes to snapToItem.
     */
    constructor(listState: GridSpan, index: Int, completion: Continuation<Any?>?) :
        this(3, listState, index, completion)

    /**
     * Cases 0 to 2 start with label 0, the fresh-run state.
     */
    constructor(listState: GridSpan, completion: Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, listState, 0, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (caseIndex) {
            // Each invoke gets a new copy so label starts over; case 3 copies its current label to
            // keep the target index.
            0 -> DeferredSetupLambda(listState, completion as Continuation<Any?>, 0)
            1 -> DeferredSetupLambda(listState, completion as Continuation<Any?>, 1)
            2 -> DeferredSetupLambda(listState, completion as Continuation<Any?>, 2)
            else -> DeferredSetupLambda(listState, label, completion as Continuation<Any?>)
        }

    override fun invoke(
        value: Any?,
        completion: Continuation<Unit>,
    ): Any? =
        when (caseIndex) {
            0 -> (create(value, completion) as DeferredSetupLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(value, completion) as DeferredSetupLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(value, completion) as DeferredSetupLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion) as DeferredSetupLambda).invokeSuspend(Result.success(Unit))
                // invokeSuspend's result is dropped here; in case 3 it is always Unit, so invoke
                // returns the same value.
                Unit
            }
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    // When scrollToItem completes without suspending the step ends here with Unit;
                    // otherwise a later resume enters at label 1.
                    if (GridSpan.scrollToItem(listState, 0, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    if (GridSpan.scrollToItem(listState, 0, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }

            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scrollAction = ScrollAction(2, null, 3)
                    label = 1
                    // A resume after this call takes the label 1 path, which only rethrows a
                    // failed result.
                    if (listState.scroll(ScrollPriority.Default, scrollAction, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }

            else -> {
                result.getOrThrow()
                // label stays the target index here and is never used as resume state, so case 3
                // has no resume path.
                listState.snapToItem(label, 0, true)
                Unit
            }
        }
    }
}
