/*
 * Composes the fast-scroll thumb inside a box whose constraints give the track length. While
 * isVisible is true (dragging), the thumb position comes from the pointer offset; otherwise it
 * comes from fraction scaled by the free travel. Three pieces are emitted. First comes an undrawn
 * touch area that carries a GestureInputHandler. Next is the visible circle-clipped thumb with an
 * animated color. Last, only while currentIndex is a valid index, a bubble shows the Char that
 * onPointerOffset returns for that index. Each remembered value is rebuilt only when
 * composer.changed reports a change in its inputs, and the whole body is skipped when the composer
 * allows it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.j
import androidx.compose.runtime.k

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.glance.appwidget.protobuf.c1_2
import b0.BoxAligner
import b0.BoxConstraintsScope
import b0.BoxLayout
import b0.OffsetModifiers
import b0.SizeModifiers
import e2.DragDispatcher
import app.playback.ui.FixedOffset
import i0.CornerShapes
import j2.PointerInputModifiers
import n3.Constraints
import n3.Density
import p1.Alignments
import p1.ModifierCompanion
import p1.ModifierMaterializer
import p1.ModifierRoot
import p2.NodeSetters
import s.ColorAnimations
import t1.DrawModifiers
import app.coroutines.Drawing
import w1.ColorValue
import w1.PlainShapes
import app.core3.AppColorsKey
import app.core3.AppTypography
import app.core3.AppTypographyKey
import app.core3.LocalContentColor
import app.core3.TextColors
import app.core3.TextLabel
import n3.toPx

class FastScrollThumbLayout(
    val density: Density,
    val fraction: Float,
    val trackPadding: Float,
    val thumbSize: Float,
    val thumbPadding: Float,
    val itemCount: Int,
    val onPointerOffset: Function1<Any?, Any?>,
    val dragState: DragDispatcher,
    val onPositionChanged: Function1<Any?, Any?>,
    val isHighlighted: Boolean,
    val endInset: Float,
    val startInset: Float,
    val minTouchSize: Float,
    val isVisible: androidx.compose.runtime.d1_2,
    val thumbOffsetState: androidx.compose.runtime.t2_2,
    val currentIndex: androidx.compose.runtime.w2_2
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scopeArg as BoxConstraintsScope
        val composer = composerArg as androidx.compose.runtime.u_2
        var changed = changedArg as Int
        val constraints = boxScope.constraints
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(boxScope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            // trackLength is the box's maximum height in pixels; the thumb's travel is that height
            // minus the thumb size.
            val trackLength = Constraints.maxHeight(constraints)
            val localDensity = density
            val thumbSizeDp = thumbSize
            val thumbSizePx = localDensity.toPx(thumbSizeDp)
            val thumbPaddingDp = thumbPadding
            val thumbPaddingPx = localDensity.toPx(thumbPaddingDp)
            val travel = trackLength - thumbSizePx
            // Floored at 1 so the position range never collapses: a 40px track with a 48px thumb
            // gives travel -8 but maxTravel 1.
            val maxTravel = if (travel < 1.0f) 1.0f else travel
            val isVisibleState = isVisible
            val booleanValue = isVisibleState.value as Boolean
            val thumbOffset = thumbOffsetState
            // While dragging the thumb follows the pointer, otherwise it follows the scroll fraction
            val position = if (booleanValue) {
                // Subtracts half the thumb size so that the pointer sits at the thumb's centre.
                c1_2.x(thumbOffset.j() - thumbSizePx / 2.0f, 0.0f, maxTravel)
            } else {
                c1_2.x(fraction, 0.0f, 1.0f) * maxTravel
            }
            // dragOffset survives recompositions and is shared with GestureInputHandler. The touch
            // area reads it instead of the computed position while dragging.
            var remembered = composer.rememberedValue()
            val empty = androidx.compose.runtime.p_2.a
            if (remembered == empty) {
                remembered = androidx.compose.runtime.v_2.D(0.0f)
                composer.updateRememberedValue(remembered)
            }
            val dragOffset = remembered as androidx.compose.runtime.t2_2
            val paddedPosition = position - thumbPaddingPx
            val paddingSides = 2
            // Removes the padding on both sides and floors the result at 0; for example, travel
            // 552 with 8px padding gives 536.
            var innerTravel = travel - thumbPaddingPx * paddingSides
            if (innerTravel < 0.0f) {
                innerTravel = 0.0f
            }
            var thumbTop = c1_2.x(paddedPosition, 0.0f, innerTravel)
            if (isVisibleState.value as Boolean) {
                thumbTop = dragOffset.j()
            }
            val topChanged = composer.changed(thumbTop)
            var offsetBlock = composer.rememberedValue()
            // The offset block is recreated only when thumbTop changes, so its lambda keeps the
            // same identity across unchanged frames.
            if (topChanged || offsetBlock == empty) {
                offsetBlock = FixedOffset(1, thumbTop)
                composer.updateRememberedValue(offsetBlock)
            }
            val offsetFunction = offsetBlock as Function1<Any?, Any?>
            val modifierBase = ModifierCompanion.instance
            // The touch area is trackPadding wide and as tall as the thumb plus twice the padding;
            // for example, a 48dp thumb with 8dp padding gives 64dp.
            val touchModifier = SizeModifiers.height(
                SizeModifiers.width(OffsetModifiers.offset(modifierBase, offsetFunction), trackPadding),
                thumbPaddingDp * paddingSides + thumbSizeDp
            )
            val count = itemCount
            // The handler captures every value checked here, so each one must stay in this check
            // or the handler would keep stale values.
            val inputChanged = composer.changed(thumbTop) or composer.changed(thumbSizePx) or composer.changed(maxTravel) or composer.changed(
                count
            )
            val labelChanged = inputChanged or composer.changed(onPointerOffset)
            val dispatcherChanged = labelChanged or composer.changedInstance(dragState)
            val anyChanged = dispatcherChanged or composer.changed(onPositionChanged)
            var handler = composer.rememberedValue()
            if (anyChanged || handler == empty) {
                handler = GestureInputHandler(
                    thumbTop,
                    dragOffset,
                    isVisibleState,
                    onPointerOffset,
                    dragState,
                    onPositionChanged,
                    thumbOffset,
                    thumbSizePx,
                    maxTravel,
                    count,
                    currentIndex
                )
                composer.updateRememberedValue(handler)
            }
            // The touch box is emitted first, so the thumb box that follows is drawn above it.
            BoxLayout.box(PointerInputModifiers.pointerInput(touchModifier, count, handler as PointerInputEventHandler), composer, 0)
            // Each color branch runs in its own replace group, so switching between dragging,
            // highlighted and plain keeps the composition slots apart.
            val thumbColor = if (isVisibleState.value as Boolean) {
                composer.startReplaceGroup(-690083480)
                val color = (composer.consume(AppColorsKey.local) as TextColors).accent
                composer.endReplaceGroup()
                color
            } else if (isHighlighted) {
                composer.startReplaceGroup(-690081039)
                val color = ColorValue.copy(
                    (composer.consume(
                        LocalContentColor.local
                    ) as ColorValue).value, 0.7f, 0.0f, 0.0f, 0.0f, 14
                )
                composer.endReplaceGroup()
                color
            } else {
                composer.startReplaceGroup(-690078831)
                val color = ColorValue.copy(
                    (composer.consume(
                        LocalContentColor.local
                    ) as ColorValue).value, 0.3f, 0.0f, 0.0f, 0.0f, 14
                )
                composer.endReplaceGroup()
                color
            }
            // The color changes go through this animation instead of jumping between the three
            // choices.
            val animatedColor = ColorAnimations.animateColor(thumbColor, null, "fastScrollThumbColor", composer, 384, 10)
            val thumbAlignment = Alignments.topEnd
            val alignedModifier = BoxAligner.instance.align(modifierBase, thumbAlignment)
            // This block is keyed on position rather than thumbTop, so the visible thumb follows
            // the unpadded position while the touch area uses the padded or dragged top.
            val positionChanged = composer.changed(position)
            var thumbOffsetBlock = composer.rememberedValue()
            if (positionChanged || thumbOffsetBlock == empty) {
                thumbOffsetBlock = FixedOffset(2, position)
                composer.updateRememberedValue(thumbOffsetBlock)
            }
            // The thumb is aligned top-end, padded by endInset, sized with startInset and
            // thumbSizeDp, then clipped to a circle and filled with the animated color.
            BoxLayout.box(
                Drawing.background(
                    DrawModifiers.clip(
                        SizeModifiers.size(
                            OffsetModifiers.padding(
                                OffsetModifiers.offset(alignedModifier, thumbOffsetBlock as Function1<Any?, Any?>),
                                0.0f,
                                0.0f,
                                endInset,
                                0.0f,
                                11
                            ),
                            startInset,
                            thumbSizeDp
                        ),
                        CornerShapes.newCircle()
                    ),
                    (animatedColor.value as ColorValue).value,
                    PlainShapes.rectangle
                ),
                composer,
                0
            )
            // The index bubble is only shown while dragging over a valid item
            var index: Int
            // The index is read once and reused for the range check; with count 26, an index of 26
            // or -1 skips the bubble.
            if ((isVisibleState.value as Boolean) && run {
                    index = currentIndex.j()
                    index
                } >= 0 && index < count) {
                composer.startReplaceGroup(83054974)
                val bubbleSize = minTouchSize
                val bubbleSizePx = localDensity.toPx(bubbleSize)
                val bubbleGapPx = localDensity.toPx(16f)
                // Half the difference between the bubble size and the box width; a 48px bubble on
                // a 24px-wide box gives 12.
                val bubbleInset = (bubbleSizePx - Constraints.maxWidth(constraints)) / 2.0f
                val bubbleRoot = ModifierRoot()
                // ThumbOffsetProvider captures these values, so it is rebuilt when any of them
                // changes, while thumbOffset is read again on each of its calls.
                val bubbleChanged = composer.changed(bubbleSizePx) or composer.changed(bubbleGapPx) or composer.changed(bubbleInset) or composer.changed(trackLength)
                var bubbleOffset = composer.rememberedValue()
                if (bubbleChanged || bubbleOffset == empty) {
                    bubbleOffset = ThumbOffsetProvider(
                        bubbleSizePx,
                        bubbleGapPx,
                        bubbleInset,
                        trackLength,
                        thumbOffset
                    )
                    composer.updateRememberedValue(bubbleOffset)
                }
                val sized = SizeModifiers.requiredSize(
                    OffsetModifiers.offset(
                        bubbleRoot,
                        bubbleOffset as Function1<Any?, Any?>
                    ),
                    bubbleSize
                )
                val circle = CornerShapes.circle
                val shadowed = DrawModifiers.shadow(sized, 6f, circle, 28)
                val colorsKey = AppColorsKey.local
                val bubbleBackground = Drawing.background(
                    shadowed,
                    (composer.consume(
                        colorsKey
                    ) as TextColors).container,
                    circle
                )
                // Emits the bubble's box node directly. The node is created while inserting and
                // reused otherwise, and its measure policy, locals, key hash and modifier are set
                // before the label is composed inside it.
                val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, bubbleBackground)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.k(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.Q(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                androidx.compose.runtime.v_2.Q(NodeSetters.setLocals, composer, locals)
                androidx.compose.runtime.v_2.A(composer, keyHash, NodeSetters.setKeyHash)
                androidx.compose.runtime.v_2.M(NodeSetters.attach, composer)
                androidx.compose.runtime.v_2.Q(NodeSetters.setModifier, composer, materialized)
                // A non-Char result from onPointerOffset throws ClassCastException.
                val label = (onPointerOffset.invoke(currentIndex.j()) as Char).toString()
                val style = (composer.consume(AppTypographyKey.local) as AppTypography).textStyle
                TextLabel.text(
                    label,
                    null,
                    (composer.consume(colorsKey) as TextColors).onContainer,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    131066
                )
                composer.endNode()
            } else {
                // Opens an empty group so that the single endReplaceGroup below closes a group on
                // both paths.
                composer.startReplaceGroup(74656547)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
