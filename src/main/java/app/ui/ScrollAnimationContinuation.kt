/*
 * Runs the two settle animations that FastScrollState launches, written as an explicit suspend
 * state machine. The launcher calls invoke, which creates a fresh instance with the same owner,
 * spec and kind and runs invokeSuspend with Unit. On first entry, label moves to 1 and the
 * animation call is made with this instance as its continuation. If that call suspends, the
 * coroutine machinery later resumes invokeSuspend with label 1, which only rethrows a failed
 * result before finishing with Unit.
 */
@file:Suppress("NOTHING_TO_OVERRIDE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package app.ui

import app.prefs.ResultKt
import kotlinx.coroutines.CoroutineScope
import n3.Dimension
import kotlin.coroutines.Continuation
import qh.CoroutineSingletons
import rh.SuspendLambda
import t.AnimatableCalls as SliderRange
import t.TrackState

// kind 0 animates the track to the maximum drag distance, kind 1 to its upper bound
class ScrollAnimationContinuation(
    val owner: FastScrollState,
    val state: TrackState,
    completion: Continuation<Unit>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the animation is requested and 1 after it. Any other value means the
     * coroutine was resumed without invoke.
     */
    var label: Int = 0

    /**
     * Copies owner and state into the new instance with the given completion. The two branches
     * differ only in the kind they pass, so kind is kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> ScrollAnimationContinuation(owner, state, completion as Continuation<Unit>?, 0)
            else -> ScrollAnimationContinuation(owner, state, completion as Continuation<Unit>?, 1)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED while the animation is pending, or Unit if it finished without
     * suspending.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as ScrollAnimationContinuation).invokeSuspend(
                Unit
            )
            else -> (create(coroutineScope, continuation) as ScrollAnimationContinuation).invokeSuspend(
                Unit
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scrollState = owner
                        val track = scrollState.draggableState
                        val distance = scrollState.maxDragDistance
                        val target = Dimension(distance)
                        // label is set before the call so that a resume after suspension enters
                        // branch 1 instead of starting the animation again.
                        label = 1
                        // In this file, SliderRange is the import alias of AnimatableCalls. The
                        // animation uses the TrackState spec passed by the caller.
                        if (SliderRange.animateTo(
                                track,
                                target,
                                state,
                                null,
                                this,
                                12
                            ) == suspended
                        ) return suspended
                    }
                    // On resume, a failure from the animation is rethrown here; otherwise the
                    // coroutine completes with Unit.
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val track = owner.draggableState
                        // If upperBound is null, this throws before label advances, so the
                        // coroutine fails on its first step.
                        val target = track.upperBound!!
                        label = 1
                        if (SliderRange.animateTo(
                                track,
                                target,
                                state,
                                null,
                                this,
                                12
                            ) == suspended
                        ) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
