/*
 * Exposes a draggable track (draggableState) as a scroll state whose offset settles between its
 * lower bound, the maxDragDistance anchor and its upper bound. Raw deltas and drag sessions go
 * straight to the Scroller. Settle animations run as ScrollAnimationContinuation coroutines
 * launched on scope, and scrollRequestState is invoked with a code just before each launch.
 * onDragEnd picks the target from the fling velocity and then from the offset's position relative
 * to midpoints between the anchors. The derived snap and fraction states are built once per
 * instance and read through typed getters.
 */
package app.ui

import app.prefs.SuspendBlock
import mi.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import n3.Dimension
import t.AnimationSpecs
import t.SliderRange
import t.TrackState
import app.coroutines.DragRequest
import androidx.compose.foundation.MutatePriority
import app.flow2.DragSession
import app.ui.ScrollStateLambda
import app.flow2.Scroller
import n3.compare
import app.flow2.onDelta
import app.flow2.drag
import t.animationState
import t.valueState

/**
 * maxDragDistance is the middle anchor: kind-0 animations settle there, and onDragEnd measures
 * both midpoints from it.
 */
class FastScrollState(
    val scroller: Scroller,
    val scope: CoroutineScope,
    val draggableState: SliderRange,
    val scrollRequestState: androidx.compose.runtime.u2_2,
    val maxDragDistance: Float
) : ScrollStateLambda {
    val anchors = draggableState.animationState
    /**
     * Four derived states, each made from FastScrollDerivedValue with its own selector from 0 to
     * 3, created once when the instance is built.
     */
    val offsetState = androidx.compose.runtime.v_2.t(FastScrollDerivedValue(this, 0))
    val isAtStartState = androidx.compose.runtime.v_2.t(FastScrollDerivedValue(this, 1))
    val isAtEndState = androidx.compose.runtime.v_2.t(FastScrollDerivedValue(this, 2))
    val isAtMiddleState = androidx.compose.runtime.v_2.t(FastScrollDerivedValue(this, 3))

    /**
     * Settles at maxDragDistance rather than the lower bound, because animateTo launches the
     * kind-0 animation.
     */
    fun scrollToStart() {
        animateTo(TrackState(null, 7))
    }

    /**
     * Same target as scrollToStart, but with the spec built by AnimationSpecs.spring.
     */
    fun springToStart() {
        animateTo(AnimationSpecs.spring(0f, 400f, null, 5))
    }

    /**
     * No bounds are applied in this class; the delta goes to the Scroller unchanged.
     */
    fun dragBy(delta: Float) {
        scroller.onDelta.invoke(delta)
    }

    override fun dispatchRawDelta(delta: Float) = dragBy(delta)

    fun animateTo(state: TrackState) {
        // The request code is written synchronously, so it is already set when animateTo returns,
        // even if the coroutine has not started yet.
        scrollRequestState.invoke(1)
        CoroutineLauncher.launch(scope, null, null, ScrollAnimationContinuation(this, state, null, 0), 3)
    }

    fun animateToEnd(state: TrackState) {
        // Same sequence as animateTo, but it writes 2 and launches kind 1, which targets the
        // track's upperBound.
        scrollRequestState.invoke(2)
        CoroutineLauncher.launch(scope, null, null, ScrollAnimationContinuation(this, state, null, 1), 3)
    }

    fun springToEnd() {
        animateToEnd(AnimationSpecs.spring(0f, 400f, null, 5))
    }

    /**
     * Reads the selector-3 state through Number, so any numeric type that state yields is
     * accepted.
     */
    fun getFraction(): Float {
        return (isAtMiddleState.value as Number).toFloat()
    }

    /**
     * Throws NullPointerException while the range has no upper bound.
     */
    fun getMaxOffset(): Float {
        return draggableState.upperBound!!.value
    }

    fun getCurrentOffset(): Float {
        // Reads the live offset from the track's animation state, so the value changes during a
        // drag or a settle animation.
        return ((anchors.valueState as androidx.compose.runtime.a3_2).value as Dimension).value
    }

    /**
     * The three snap getters read the Boolean states with selectors 1, 0 and 2, in that order. A
     * non-Boolean value throws ClassCastException.
     */
    fun isSnappedToStart(): Boolean {
        return isAtStartState.value as Boolean
    }

    fun isSnappedToEnd(): Boolean {
        return offsetState.value as Boolean
    }

    fun isSnappedToMiddle(): Boolean {
        return isAtEndState.value as Boolean
    }

    /** MainScreenContent's names (as ui.PlayerState) for the two snaps ShowFilterCheck tests: isSnappedToStart, isSnappedToEnd. */
    fun isPlaying(): Boolean = isSnappedToStart()

    fun isPaused(): Boolean = isSnappedToEnd()

    // Settles the track after a drag, by fling velocity first and then by the current offset
    fun onDragEnd(velocity: Float, onEnd: Function0<Unit>?) {
        // Velocities beyond ±250 decide the target by themselves. For example, 300 animates to the
        // upper bound, -300 goes back to maxDrag or to onEnd, and 100 falls through to the offset
        // checks.
        val velocityThreshold = 250f

        if (velocity > velocityThreshold) {
            animateToEnd(TrackState(null, 7))
        } else {
            val scope = this.scope

            val maxDrag = this.maxDragDistance

            if (velocity < -velocityThreshold) {
                // An upward fling dismisses only while the offset is still below maxDrag and a
                // callback exists; otherwise the track snaps back to maxDrag.
                if ((Dimension.compare(
                        getCurrentOffset(),
                        maxDrag
                    ) < 0) && onEnd != null
                ) {
                    // Writes 0 and launches SuspendBlock on the same scope, then calls onEnd
                    // without waiting for that coroutine.
                    scrollRequestState.invoke(0)
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        SuspendBlock(this, null, 10),
                        3
                    )
                    onEnd.invoke()
                } else {
                    scrollToStart()
                }
            } else {
                // This branch needs both bounds; a null lowerBound or upperBound throws
                // NullPointerException.
                val range = draggableState
                val lower = range.lowerBound!!
                val lowerValue = (lower as Dimension).value

                val lowerAgain = range.lowerBound!!
                val lowerDimension = lowerAgain as Dimension
                // The lower midpoint is half of the lower gap and the upper midpoint is maxDrag plus
                // half the upper gap; for example lower 0, maxDrag 300 and upper 900 give 150 and 600.
                val lowerGap = maxDrag - lowerDimension.value
                val lowerMidpoint = lowerGap / 2

                val maxOffset = getMaxOffset()
                val upperGap = maxOffset - maxDrag
                val upperMidpoint = maxDrag + upperGap / 2

                val currentOffset = getCurrentOffset()
                val fromLower = Dimension.compare(currentOffset, lowerValue)
                // Offsets below the lower bound skip the dismiss check and go straight to the band
                // checks.
                if (fromLower >= 0) {
                    val fromLowerMidpoint = Dimension.compare(currentOffset, lowerMidpoint)
                    // The check is inclusive, so with the example bounds every offset from 0 to
                    // 150 takes the dismiss path.
                    if (fromLowerMidpoint <= 0) {
                        if (onEnd != null) {
                            scrollRequestState.invoke(0)
                            CoroutineLauncher.launch(
                                scope,
                                null,
                                null,
                                SuspendBlock(
                                    this,
                                    null,
                                    10
                                ),
                                3
                            )
                            onEnd.invoke()
                        } else {
                            scrollToStart()
                        }
                        // The return stops the band checks below, which would also match an offset
                        // equal to lowerMidpoint.
                        return
                    }
                }
                // Both ends of the middle band are inclusive. With the example bounds, 400 settles
                // at 300, and an offset of exactly 600 matches here before it can reach the upper
                // band.
                if (Dimension.compare(currentOffset, lowerMidpoint) >= 0 &&
                    Dimension.compare(currentOffset, upperMidpoint) <= 0
                ) {
                    scrollToStart()
                } else if (Dimension.compare(currentOffset, upperMidpoint) >= 0 && Dimension.compare(
                        currentOffset,
                        maxOffset
                    ) <= 0
                ) {
                    // With the example bounds, 700 animates to 900. An offset such as 950 matches
                    // no branch and starts no animation.
                    animateToEnd(TrackState(null, 7))
                }
            }
        }
    }

    override fun drag(request: DragRequest, session: DragSession): Any? {
        val priority = MutatePriority.Default
        // The Scroller runs the whole session; this state adds nothing around it.
        return scroller.drag(request, session)
    }
}
