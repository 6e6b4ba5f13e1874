/*
 * A zero-argument function whose behavior is chosen by kind, with the untyped first and second
 * values cast to whatever that branch needs. Branches end a list-item drag, compare keys, compute
 * a rate, forward input events, collect semantics along a modifier chain, refresh graphics-layer
 * shape and clip, update accessibility bounds after scrolling, hand values back through a Ref, and
 * resolve bounds. A value of the wrong type for its kind fails with a cast error at invoke time.
 */
package app.flow

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import collection.NodeVector
import common.LaunchLambda
import draw.DrawCacheNode
import draw.DrawCacheScope
import focus.FocusTargetNode
import input.PointerNodeTracker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutLocals
import node.DelegatingNode
import node.LayoutNode
import node.LocalConsumerNode
import node.NodeCoordinator
import node.NodeUtils
import node.SemanticsNode
import platform.AccessibilityDelegate
import platform.ComposeView
import platform.ScrollObservationScope
import semantics.SemanticsConfiguration
import semantics.SemanticsNodeWithBounds
import semantics.SemanticsPropertyReceiver
import tasks.TaskState
import ui.ModifierNode

@Suppress("UNCHECKED_CAST")
class ScrollActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind the when does not list, here 13, takes the bounds branch; note this constructor
     * stores coordinator as first and the provider as second.
     */
    constructor(boundsProvider: Function0<*>?, coordinator: NodeCoordinator) : this(13, coordinator, boundsProvider)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Drag ended: reset the drag state and stop auto-scrolling.
                val state = (first as PagerController).state
                val item = state.draggingItem()
                val draggingKey = state.draggingKey
                // Captured before the reset so initialOffset gets the dragged item's offset, or
                // IntOffset.Zero when nothing was dragged.
                val startOffset: IntOffset? = if (item != null) item.offset() else null
                // A release animation is launched only for an item with a non-null index, and the
                // key is copied to previousDraggingKey before draggingKey is cleared below.
                if (state.draggingItem()?.index() != null) {
                    state.previousDraggingKey.value = draggingKey.value
                    val offset = state.draggingItemOffset()
                    state.scope.launch(block = ItemReleaseLambda(state, offset, 0))
                }
                state.dragDelta.value = Offset.Zero
                draggingKey.value = null
                state.initialOffset.value = startOffset ?: IntOffset.Zero
                val scroller = state.scroller
                // ScrollSuspendLambda kind 1 calls stop(), ending any auto-scroll on drop; the
                // caller's callback runs after all state is cleared.
                scroller.scope.launch(block = ScrollSuspendLambda(scroller, 1))
                state.lastDragTarget.value = null
                state.lastDragSource.value = null
                (second as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                // Kind 1 is true when first equals the dragged key; first must be non-null.
                val value = (second as PagerDragState).draggingKey.value
                return first!! == value
            }

            // Divides the function's number by second's value in thousandths: 500 over 250 gives
            // 500 / 0.25 = 2000. A zero divisor yields infinity or NaN rather than an exception.
            2 -> return (first as MutableState<Function0<Number>>).value.invoke().toFloat() /
                ((second as MutableState<Number>).value.toFloat() / 1000.0F)

            3 -> {
                (first as PointerNodeTracker).track(second as ModifierNode)
                return Unit
            }

            4 -> {
                (first as CoroutineScope).launch(block = LaunchLambda(second as TaskState, 8))
                return Unit
            }

            5 -> {
                val nodes = (first as LayoutNode).nodes
                val ref = second as Ref.ObjectRef<Any?>
                // Walk the semantics nodes from tail to head, including delegated ones.
                if (nodes.head.aggregateChildKindSet and 8 != 0) {
                    var node: ModifierNode? = nodes.tail
                    while (node != null) {
                        if (node.kindSet and 8 != 0) {
                            // Depth-first pass over this node and its matching delegates; the
                            // stack is allocated only when a delegating node has two or more of
                            // them.
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsNode) {
                                    // A clearing node replaces ref.element with a fresh
                                    // configuration, dropping properties applied earlier in the
                                    // walk; the merge cast below assumes ref.element already holds
                                    // a SemanticsConfiguration.
                                    if (current.shouldClearDescendantSemantics()) {
                                        val config = SemanticsConfiguration()
                                        ref.element = config
                                        config.isClearingSemantics = true
                                    }
                                    if (current.shouldMergeDescendantSemantics()) {
                                        (ref.element as SemanticsConfiguration).isMergingSemanticsOfDescendants = true
                                    }
                                    current.applySemantics(ref.element as SemanticsPropertyReceiver)
                                } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 8 != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With one matching delegate the loop continues straight into
                                    // it; otherwise it pops the stack and ends when pop yields
                                    // null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                return Unit
            }

            6 -> {
                val block = first as Function1<Any?, Any?>
                val layerScope = NodeCoordinator.graphicsLayerScope
                // The block writes into the shared graphicsLayerScope, whose shape and clip are
                // then compared with the coordinator's stored ones.
                block.invoke(layerScope)
                val coordinator = second as NodeCoordinator
                val oldShape = coordinator.layerShape
                val newShape = layerScope.shape
                val shapeChanged = oldShape != newShape
                val oldClip = coordinator.layerClip
                val newClip = layerScope.clip
                val clipChanged = oldClip != newClip
                if (shapeChanged || clipChanged) {
                    coordinator.layerShape = newShape
                    coordinator.layerClip = newClip
                    // Semantics are invalidated only after the first run, and only when clip
                    // changed or clipping is on and the shape changed; layerParamsInitialized is
                    // set afterwards so the first call never invalidates.
                    if (coordinator.layerParamsInitialized && (clipChanged || newClip && shapeChanged)) {
                        coordinator.layoutNode.invalidateSemantics()
                    }
                }
                coordinator.layerParamsInitialized = true
                // The outline is rebuilt on every call, even when shape and clip are unchanged.
                layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
                return Unit
            }

            // Kinds 7 and 8 delegate to ComposeView's static handlers; kind 8 passes the event
            // before the view.
            7 -> return ComposeView.handleKeyEvent(first as ComposeView, second as KeyEvent)

            8 -> {
                val view = first as ComposeView
                return ComposeView.handleMotionEvent(second as MotionEvent, view)
            }

            9 -> {
                val delegate = second as AccessibilityDelegate
                val scope = first as ScrollObservationScope
                val horizontalRange = scope.horizontalScrollAxisRange
                val verticalRange = scope.verticalScrollAxisRange
                val oldX = scope.oldXValue
                val oldY = scope.oldYValue
                // Delta is the current range value minus the last recorded one, and zero on an
                // axis with no range or no previous value; example: old 100, new 140 gives 40.
                val deltaX = if (horizontalRange != null && oldX != null) {
                    (horizontalRange.value.invoke() as Number).toFloat() - oldX
                } else {
                    0.0F
                }
                val deltaY = if (verticalRange != null && oldY != null) {
                    (verticalRange.value.invoke() as Number).toFloat() - oldY
                } else {
                    0.0F
                }
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    val virtualViewId = delegate.toVirtualViewId(scope.semanticsNodeId)
                    val focusedNode = delegate.currentSemanticsNodes().get(delegate.focusedVirtualViewId) as SemanticsNodeWithBounds?
                    if (focusedNode != null) {
                        // An IllegalStateException while refreshing focused or hovered bounds is
                        // swallowed so the remaining updates still run.
                        try {
                            val nodeInfo = delegate.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect = delegate.boundsInScreen(focusedNode)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val hoveredNode = delegate.currentSemanticsNodes().get(delegate.hoveredVirtualViewId) as SemanticsNodeWithBounds?
                    if (hoveredNode != null) {
                        try {
                            val nodeInfo = delegate.hoveredNodeInfo
                            if (nodeInfo != null) {
                                val rect = delegate.boundsInScreen(hoveredNode)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    // The view is invalidated on any non-zero delta; ranges are stored and a
                    // subtree event sent only if the scrolled node and its layout node exist.
                    delegate.view.invalidate()
                    val scrolledNode = delegate.currentSemanticsNodes().get(virtualViewId) as SemanticsNodeWithBounds?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.semanticsNode
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    delegate.horizontalScrollRanges.set(virtualViewId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    delegate.verticalScrollRanges.set(virtualViewId, verticalRange)
                                }
                                delegate.sendSubtreeChangeEvent(layoutNode)
                            }
                        }
                    }
                }
                // Old values are updated even when both deltas were zero, so the next call
                // measures from the latest position.
                if (horizontalRange != null) {
                    scope.oldXValue = horizontalRange.value.invoke() as Float?
                }
                if (verticalRange != null) {
                    scope.oldYValue = verticalRange.value.invoke() as Float?
                }
                return Unit
            }

            10 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    NodeUtils.currentValueOf(second as LocalConsumerNode, LayoutLocals.DEFAULT)
                return Unit
            }

            11 -> {
                (first as DrawCacheNode).onBuildCache.invoke(second as DrawCacheScope)
                return Unit
            }

            12 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as FocusTargetNode).focusProperties()
                return Unit
            }

            else -> {
                // A provider's non-null Rect wins; otherwise the coordinator's measured size at
                // the origin, or null when its tail is not attached. Example: measured 200 by 80
                // gives Rect(0, 0, 200, 80).
                val boundsProvider = second as Function0<*>?
                var bounds: Rect?
                if (boundsProvider != null) {
                    bounds = boundsProvider.invoke() as Rect?
                    if (bounds != null) {
                        return bounds
                    }
                }
                var coordinator: NodeCoordinator? = first as NodeCoordinator
                if (!coordinator.tail().isAttached) {
                    coordinator = null
                }
                bounds = if (coordinator != null) {
                    Rect(Offset.Zero, coordinator.measuredSize.toSize())
                } else {
                    null
                }
                return bounds
            }
        }
    }
}
