/*
 * A two-argument function whose branch is chosen by kind, casting the captured first value and
 * both arguments as that branch needs. Branch 0 handles one drag step on a dragged list item: it
 * accumulates the drag delta, starts or stops edge auto-scroll and, when no scroll is running,
 * looks for an item to swap with. Several other branches wrap composable content, one folds
 * modifiers, one registers semantics nodes, and the fallback branch checks an exit transition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.flow
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import androidx.glance.appwidget.protobuf.c1_2
import animation.EnterExitState
import animation.ExitTransition
import common.Layouts
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import lazy.ListLayoutInfo
import node.NodeFactories
import platform.ComposeContentHost
import platform.ComposeViewContent
import popup.PopupContent
import popup.PopupLayout
import popup.PopupSemantics
import predicate.ItemPredicate
import registry.NodeRegistry
import screens.ScreenComposables
import screens.ScreenState
import semantics.SemanticsModifiers
import semantics.SemanticsNodeData
import ui.ComposedModifier
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.ModifierElement
import ui.ModifierMaterializer
import util.OffsetUtils

/**
 * first serves every kind; arity 2 matches invoke's two arguments.
 */
@Suppress("UNCHECKED_CAST")
class ScrollComposeLambda(
    private val first: Any?,
    private val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The middle integer is ignored.
     */
    constructor(first: Any?, unusedFlags: Int, kind: Int) : this(first, kind)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val change = arg1 as PointerInputChange
                val dragAmount = arg2 as Offset
                // The change is consumed before the dragging item is checked, so it is consumed
                // even when nothing is being dragged.
                change.consume()
                val state = (first as PagerController).state
                val mutex = state.mutex
                val scroller = state.scroller
                val listState = state.listState
                val dragDelta = state.dragDelta
                // Deltas accumulate here until the drop handler resets dragDelta to zero.
                dragDelta.value = dragDelta.value + dragAmount
                val item = state.draggingItem()
                if (item != null) {
                    // The correction is applied to state and added to the item's offset, so
                    // startOffset and endOffset bound the corrected item rectangle.
                    val correction = state.adjustOffset(state.draggingItemOffset())
                    state.applyOffset(correction)
                    val startOffset = item.offset().toOffset() + correction
                    val size = item.size().toSize()
                    val endOffset = Offset(size.width + startOffset.x, size.height + startOffset.y)
                    val layoutInfo = listState.layoutInfo()
                    val padding = state.padding
                    val orientation = layoutInfo.A()
                    // Edge padding follows the main axis: top and bottom when vertical, start and
                    // end when horizontal.
                    val edges = when (orientation) {
                        Orientation.Vertical -> EdgePadding(padding.top, padding.bottom)
                        Orientation.Horizontal -> EdgePadding(padding.start, padding.end)
                    }
                    val range = layoutInfo.B(edges)
                    val rangeStart = range.start
                    val rangeEnd = range.end
                    // Right-to-left horizontal lists measure the anchor back from the item's end;
                    // all others measure forward from its start.
                    val anchor = when (state.layoutDirection == LayoutDirection.Rtl && state.orientation() == Orientation.Horizontal) {
                        true -> endOffset - state.anchorOffset
                        false -> startOffset + state.anchorOffset
                    }
                    // The list's before-content padding is subtracted from the anchor along the
                    // main axis.
                    val contentPaddingOffset = OffsetUtils.toIntOffset(
                        state.orientation(),
                        -(listState.layoutInfo().a as ListLayoutInfo).beforeContentPadding
                    )
                    val adjusted = anchor + contentPaddingOffset.toOffset()
                    // Both distances are floored at zero, so an anchor beyond an edge counts as
                    // touching it.
                    var distanceToStart = OffsetUtils.mainAxis(adjusted, state.orientation()) - rangeStart
                    if (distanceToStart < 0.0F) {
                        distanceToStart = 0.0F
                    }
                    var distanceToEnd = rangeEnd - OffsetUtils.mainAxis(adjusted, state.orientation())
                    if (distanceToEnd < 0.0F) {
                        distanceToEnd = 0.0F
                    }
                    val threshold = state.scrollThreshold
                    // Auto-scroll faster the closer the dragged item gets to an edge.
                    val scrolling: Boolean = if (distanceToStart < threshold) {
                        // The start edge is tested first, so when both are within threshold the
                        // list scrolls backward. Speed argument example: threshold 100, distance
                        // 20 gives (20 + 100) / 200 = 0.6 before c1_2.x with bounds 0 and 1.
                        scroller.start(
                            ScrollDirection.BACKWARD,
                            (1 - c1_2.x((distanceToStart + threshold) / (threshold * 2), 0.0F, 1.0F)) * 10,
                            ScrollDistanceLambda(state, 2),
                            ItemScrollLambda(state, 0)
                        )
                    } else if (distanceToEnd < threshold) {
                        scroller.start(
                            ScrollDirection.FORWARD,
                            (1 - c1_2.x((distanceToEnd + threshold) / (threshold * 2), 0.0F, 1.0F)) * 10,
                            ScrollDistanceLambda(state, 3),
                            ItemScrollLambda(state, 1)
                        )
                    } else {
                        // Away from both edges the scroller is stopped and scrolling is false.
                        scroller.scope.launch(block = ScrollSuspendLambda(scroller, 1))
                        false
                    }
                    // tryLock skips rather than waits when another step holds the mutex; a target
                    // is searched only when no scroll job is active and no auto-scroll started,
                    // and the mutex is released right after launching the move.
                    if (mutex.tryLock()) {
                        val scrollJob = scroller.scrollJob
                        if ((scrollJob == null || !scrollJob.isActive) && !scrolling) {
                            val target = state.findTargetItem(
                                Rect(startOffset, endOffset),
                                listState.layoutInfo().D(),
                                predicate = ItemPredicate(item, 3)
                            )
                            if (target != null) {
                                state.scope.launch(block = ItemMoveLambda(state, item, target, 1))
                            }
                        }
                        mutex.unlock()
                    }
                }
                return Unit
            }

            1 -> {
                // The changed flags are read but not used; 1 is passed on instead.
                val composer = arg1 as u_2
                (arg2 as Number).toInt()
                ScreenComposables.screen(first as ScreenState, composer, 1)
                return Unit
            }

            2 -> {
                val composer = arg1 as u_2
                val changed = (arg2 as Number).toInt()
                // Branches 2, 4 and 7 share this shouldExecute check on the changed flags and call
                // skipToGroupEnd when it declines.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val contents = first as List<*>
                    val size = contents.size
                    // Every content lambda gets its own reusable node: the constructor is handed
                    // to the composer while inserting, useNode is called otherwise, and v_2.A
                    // receives the compound key hash with SET_COMPOSITE_KEY_HASH before the
                    // content composes.
                    for (i in 0 until size) {
                        val content = contents[i] as Function2<Any?, Any?, Any?>
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val constructor = NodeFactories.CONSTRUCTOR
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.k(constructor)
                        } else {
                            composer.useNode()
                        }
                        v_2.A(composer, keyHash, NodeFactories.SET_COMPOSITE_KEY_HASH)
                        content.invoke(composer, 0)
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val accumulated = arg1 as Modifier
                var element: Modifier = arg2 as ModifierElement
                val composer = first as u_2
                // A composed element is replaced by materializing its factory's result on an empty
                // modifier, then chained onto the accumulated modifier like any other.
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Any?, Any?, Any?, Any?>
                    element = ModifierMaterializer.materialize(
                        composer,
                        factory.invoke(EmptyModifier.INSTANCE, composer, 0) as Modifier
                    )
                }
                return accumulated.then(element)
            }

            4 -> {
                val composer = arg1 as u_2
                val changed = (arg2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    (first as ComposeContentHost).content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = arg1 as u_2
                (arg2 as Number).toInt()
                (first as ComposeViewContent).content(v_2.U(1), composer)
                return Unit
            }

            6 -> {
                val index = (arg1 as Number).toInt()
                val node = arg2 as SemanticsNodeData
                (first as NodeRegistry).register(index, node)
                return Unit
            }

            7 -> {
                val composer = arg1 as u_2
                val changed = (arg2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The properties are stored on first composition, when rememberedValue returns
                    // p_2.a, and reused afterwards.
                    var remembered = composer.rememberedValue()
                    if (remembered == p_2.a) {
                        remembered = PopupSemantics.PROPERTIES
                        composer.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    // The content function is read from the MutableState in first at composition
                    // time and laid out under a semantics modifier with those properties.
                    Layouts.layout(
                        SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, properties),
                        (first as MutableState<*>).value as Function2<*, *, *>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = arg1 as u_2
                (arg2 as Number).toInt()
                (first as PopupContent).content(v_2.U(1), composer)
                return Unit
            }

            9 -> {
                val composer = arg1 as u_2
                (arg2 as Number).toInt()
                (first as PopupLayout).content(v_2.U(1), composer)
                return Unit
            }

            else -> {
                val initialState = arg1 as EnterExitState
                val targetState = arg2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both states are PostExit and the exit transition's hold flag is
                // off.
                return initialState == postExit && targetState == postExit && !(first as ExitTransition).data.hold
            }
        }
    }
}
