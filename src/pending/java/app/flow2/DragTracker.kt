/*
 * Keeps per-gesture drag state for a DragNode. The slop, waiting and idle state objects are
 * created on first use, then reset and reused, and currentState points at the active one. Each
 * pointer move adds a sample to the velocity tracker and stores its delta in a three-slot ring,
 * then sends the ring's combined value as a DragDeltaEvent. The node's own movement within the
 * root between events is added to every sample. onDragStop creates the tracker if needed, adds a
 * last sample, may send a DragStopEvent and empties the ring, so onPointerMove needs tracker set
 * first.
 */
package app.flow2
import v1.a
import v1.b
import v1.f
import v1.g

import java.util.ArrayList
import mh.m_2
import v1.a
import v1.b
import v1.f
import v1.g

class DragTracker(val node: DragNode) {
    public var idleState: IdleDragState? = null
    public var draggingState: DraggingState? = null
    public var slopState: SlopDragState? = null
    public var waitingState: WaitingDragState? = null
    public var currentState: DragState? = null
    public var tracker: ea.e_2? = null
    public var slopDetector: androidx.recyclerview.widget.b_2? = null
    // packed unspecified offset
    var lastRootPosition: Long = 9205357640488583168L
    /**
     * Running total of the node's root-position changes; passed to every addMovement call and
     * zeroed by onDragStop.
     */
    var rootOffset: Long = 0

    public val movementSamples: SampleBuffer = SampleBuffer()
    /**
     * Ring of at most three raw deltas; index is the next slot to overwrite once the list is full.
     */
    val deltaSamples: SampleBuffer = SampleBuffer()

    init {
        movementSamples.items = ArrayList()
        deltaSamples.items = ArrayList()
    }

    fun startSlopDetection(change: g2.b_2, pointerId: Long, b1: Long = 0L) {
        var state = slopState
        if (state == null) {
            state = SlopDragState()
            state.change = null
            // Long.MAX_VALUE is the pointerId held before a real one is assigned.
            state.pointerId = Long.MAX_VALUE
            state.slopPassed = false
            slopState = state
        }
        state.change = change
        state.pointerId = pointerId
        val detector = slopDetector
        // Only an existing detector receives b1; a new one is built from the orientation alone.
        if (detector == null) {
            slopDetector = androidx.recyclerview.widget.b_2(node.orientation)
        } else {
            detector.c = node.orientation
            detector.b = b1
        }
        state.slopPassed = false
        currentState = state
    }

    fun resetState() {
        if (idleState == null) {
            idleState = IdleDragState()
            val bVar = idleState!!
            bVar.status = InitStatus.NotInitialized
            bVar.active = false
        } else {
            idleState!!.status = InitStatus.NotInitialized
            idleState!!.active = false
        }
        currentState = idleState
    }

    fun startWaiting(change: g2.b_2, pointerId: Long, detector: androidx.recyclerview.widget.b_2) {
        var state = waitingState
        if (state == null) {
            state = WaitingDragState()
            state.change = null
            state.pointerId = Long.MAX_VALUE
            waitingState = state
        }
        state.change = change
        state.pointerId = pointerId
        detector.b = 0L
        currentState = state
    }

    fun getVelocityTracker(): ea.e_2 {
        return tracker ?: throw IllegalArgumentException("Velocity Tracker not initialized.")
    }

    fun onPointerMove(b: g2.b_2, a: g2.a_2, l: Long) {
        val u = p2.l_2.u(node).A(0L)
        // accumulate how far the node itself moved in the root since the last event
        if (!v1.a_2.b(lastRootPosition, 9205357640488583168L)) {
            if (v1.a_2.b(u, lastRootPosition).not()) {
                val f = v1.a_2.f(u, lastRootPosition)
                this.rootOffset = v1.a_2.g(this.rootOffset, f)
            }
        }
        lastRootPosition = u
        val axis = node.orientation!!
        val pos = if (axis == DragOrientation.Vertical) {
            // For the vertical axis the low 32 bits of l are read, otherwise the high 32 bits;
            // moves of 2 or less along that axis send nothing.
            Float.fromBits((l and 0xffffffffL).toInt())
        } else {
            Float.fromBits((l shr 32).toInt())
        }
        if (Math.abs(pos) > 2f) {
            DragState.addMovement(getVelocityTracker(), b, node.orientation, a, movementSamples, this.rootOffset)
            // keep the last three deltas and send their average
            if (deltaSamples.items.size == 3) deltaSamples.items[deltaSamples.index++] = v1.a_2(l)
            else deltaSamples.items.add(v1.a_2(l))
            if (deltaSamples.index == 3) deltaSamples.index = 0
            val mx = m_2.o0(deltaSamples.items.map { Float.fromBits((it.a shr 32).toInt()) })
            val my = m_2.o0(deltaSamples.items.map { Float.fromBits((it.a and 0xffffffffL).toInt()) })
            // Packs the two per-axis results into one Long in the same layout as l, first value
            // high and second low.
            val m = (mx.toFloat().toRawBits().toLong() shl 32) or
                (my.toFloat().toRawBits().toLong() and 0xffffffffL)

            node.sendEvent(DragDeltaEvent(m, true)) // update with current dragDelta
        }
    }

    fun onDragStop(e: g2.b_2, b: g2.b_2, a: g2.a_2, l: Long) {
        if (tracker == null) tracker = ea.e_2(25)
        // The final sample carries the accumulated offset as the earlier ones do; the offset is
        // cleared after it.
        val vt = getVelocityTracker()
        DragState.addMovement(vt, e, node.orientation, a, movementSamples, this.rootOffset)
        this.rootOffset = 0L
        val velocity = DragState.axisPosition(b, node.orientation, a)
        val vl = v1.a_2.f(velocity, l)
        // The stop event and the lastRootPosition refresh happen only when canDrag returns true.
        if (node.canDrag(j2.g0_2(1)) as Boolean) {
            lastRootPosition = p2.l_2.u(node).A(0L)
            node.sendEvent(DragStopEvent(vl))
        }
        // The ring is emptied whether or not a stop event was sent, so the next gesture starts
        // with no old deltas.
        deltaSamples.index = 0
        deltaSamples.items.clear()
    }
}
