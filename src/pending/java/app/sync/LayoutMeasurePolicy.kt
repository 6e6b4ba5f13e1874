/*
 * Measures a text field by reusing the previous layout stored in state when every layout-affecting
 * input and the relevant constraints still match, and otherwise building a new MultiParagraph from
 * the delegate's paragraph intrinsics. A changed result is written back to state as a proxy,
 * marked fresh, and passed to onTextLayout and notifyFocusedRect. The single-line minimum height
 * is updated on every measure. Both entry points call layoutIntrinsics before reading
 * paragraphIntrinsics and throw if those are still null.
 */
package app.sync

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import kotlin.math.roundToInt

/**
 * Measure policy of a text field: lays out the text through the state's text delegate,
 * reusing the previous layout when its inputs are unchanged.
 */
class LayoutMeasurePolicy(
    val state: LegacyTextFieldState,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val density: Density,
    val maxLines: Int,
) : MeasurePolicy {

    /**
     * Reports the text's max intrinsic width, ignoring height and measurables.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val textDelegate = state.textDelegate
        textDelegate.layoutIntrinsics(layoutDirection)
        val intrinsics = textDelegate.paragraphIntrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return ceilToIntPx(intrinsics.maxIntrinsicWidth)
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read the previous result without registering a snapshot read.
        val prevCache = Snapshot.withoutReadObservation { state.layoutResult }
        // prevCache is null before the first layout; its decorationBoxCoordinates are carried into
        // the new proxy.
        val prevResult = prevCache?.value
        val textDelegate = state.textDelegate
        val localLayoutDirection = layoutDirection
        val localOverflow = textDelegate.overflow
        val localSoftWrap = textDelegate.softWrap
        val localMaxLines = textDelegate.maxLines

        val result: TextLayoutResult
        // Reuse requires that the old paragraph has no stale resolved fonts, that every layout
        // input matches and that minWidth matches. maxWidth and maxHeight are compared only when
        // text wraps or ellipsizes, because otherwise a new layout would use infinite width
        // anyway. For example, with softWrap false and Clip overflow, a maxWidth change from 200
        // to 300 still reuses the paragraph.
        if (prevResult != null &&
            !prevResult.multiParagraph.intrinsics.hasStaleResolvedFonts &&
            prevResult.layoutInput.let { input ->
                input.text == textDelegate.text &&
                    input.style.hasSameLayoutAffectingAttributes(textDelegate.style) &&
                    input.placeholders == textDelegate.placeholders &&
                    input.maxLines == localMaxLines &&
                    input.softWrap == localSoftWrap &&
                    input.overflow == localOverflow &&
                    input.density == textDelegate.density &&
                    input.layoutDirection == localLayoutDirection &&
                    input.fontFamilyResolver == textDelegate.fontFamilyResolver &&
                    constraints.minWidth == input.constraints.minWidth &&
                    (!localSoftWrap && localOverflow != TextOverflow.Ellipsis ||
                        constraints.maxWidth == input.constraints.maxWidth &&
                        constraints.maxHeight == input.constraints.maxHeight)
            }
        ) {
            // The old paragraph is kept, but the input takes the current style, which may differ
            // only in attributes that do not affect layout. It also takes the new constraints, and
            // the size is clamped to them again.
            val input = prevResult.layoutInput
            val paragraph = prevResult.multiParagraph
            result = TextLayoutResult(
                TextLayoutInput(
                    input.text,
                    textDelegate.style,
                    input.placeholders,
                    input.maxLines,
                    input.softWrap,
                    input.overflow,
                    input.density,
                    input.layoutDirection,
                    input.fontFamilyResolver,
                    constraints,
                ),
                paragraph,
                constraints.constrain(IntSize(ceilToIntPx(paragraph.width), ceilToIntPx(paragraph.height))),
            )
        } else {
            textDelegate.layoutIntrinsics(localLayoutDirection)
            val minWidth = constraints.minWidth
            // Width is bounded only when text may wrap or ellipsize and the incoming max width is
            // finite; otherwise the text is laid out unbounded.
            var maxWidth =
                if ((localSoftWrap || localOverflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
                    constraints.maxWidth
                } else {
                    Constraints.Infinity
                }
            // Unwrapped text with ellipsis overflow is forced to a single line.
            val finalMaxLines =
                if (!localSoftWrap && localOverflow == TextOverflow.Ellipsis) 1 else localMaxLines
            // When the width range is not fixed, the width shrinks to the text's natural width,
            // clamped into the range. For example, with min 0 and max 300, a converted intrinsic
            // width of 120 gives 120 and one of 500 gives 300.
            if (minWidth != maxWidth) {
                val widthIntrinsics = textDelegate.paragraphIntrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = ceilToIntPx(widthIntrinsics.maxIntrinsicWidth).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = textDelegate.paragraphIntrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraph = MultiParagraph(
                intrinsics,
                Constraints(0, maxWidth, 0, constraints.maxHeight),
                finalMaxLines,
                textDelegate.overflow,
            )
            // The input records the delegate's own maxLines, not finalMaxLines, so the reuse check
            // compares like with like on the next measure.
            result = TextLayoutResult(
                TextLayoutInput(
                    textDelegate.text,
                    textDelegate.style,
                    textDelegate.placeholders,
                    textDelegate.maxLines,
                    textDelegate.softWrap,
                    textDelegate.overflow,
                    textDelegate.density,
                    localLayoutDirection,
                    textDelegate.fontFamilyResolver,
                    constraints,
                ),
                paragraph,
                constraints.constrain(IntSize(ceilToIntPx(paragraph.width), ceilToIntPx(paragraph.height))),
            )
        }

        val width = result.size.width
        val height = result.size.height
        // State is updated and callbacks fire only when the result differs from the previous one
        // by equals.
        if (prevResult != result) {
            state.layoutResult = TextLayoutResultProxy(result, prevCache?.decorationBoxCoordinates)
            state.isLayoutResultStale = false
            onTextLayout(result)
            // This runs after state.layoutResult is replaced, so any read of it there sees the new
            // proxy.
            notifyFocusedRect(state, value, offsetMapping)
        }
        val lineBottom = if (maxLines == 1) ceilToIntPx(result.multiParagraph.getLineBottom(0)) else 0
        state.minHeightForSingleLineField = with(density) { lineBottom.toDp() }
        // The placement block is empty; only the size and the rounded first and last baselines are
        // reported to the parent.
        return layout(
            width,
            height,
            mapOf(
                FirstBaseline to result.firstBaseline.roundToInt(),
                LastBaseline to result.lastBaseline.roundToInt(),
            ),
        ) {}
    }
}
