// b0.d_2 -> androidx.compose.foundation.layout (R8-merged: PaddingKt, SpacerKt, WindowInsetsPaddingKt, WindowInsetsKt, OffsetKt, IntrinsicKt, BoxWithConstraintsKt, FlowLayoutKt, WindowInsetsSides, Arrangement)
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import lowered.Fm

object d_2 {
    /** Arrangement.Start / Arrangement.End (rows whose arrangement follows a flag) */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End

    /** raw WindowInsetsSides: d = Top, e = Horizontal, h = Horizontal */
    @JvmField val d: Int = 16
    @JvmField val e: Int = 15
    @JvmField val h: Int = 15

    private fun dpOr0(mask: Int, bit: Int, v: Any) = if (Fm.set(mask, bit)) 0.dp else Fm.dp(v)

    /** Spacer(modifier) */
    @JvmStatic fun g(composer: Composer, modifier: Modifier) = Fm.run(composer) { Spacer(modifier) }

    /** padding(all) */
    @JvmStatic fun A(modifier: Modifier, all: Any): Modifier = modifier.padding(Fm.dp(all))

    /** padding(horizontal, vertical) */
    @JvmStatic fun B(modifier: Modifier, horizontal: Any, vertical: Any): Modifier = modifier.padding(Fm.dp(horizontal), Fm.dp(vertical))

    /** padding(horizontal, vertical) with $default mask */
    @JvmStatic fun C(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(dpOr0(mask, 0, horizontal), dpOr0(mask, 1, vertical))

    /** padding(start, top, end, bottom) */
    @JvmStatic fun D(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any): Modifier =
        modifier.padding(Fm.dp(start), Fm.dp(top), Fm.dp(end), Fm.dp(bottom))

    /** padding(start, top, end, bottom) with $default mask */
    @JvmStatic fun E(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(dpOr0(mask, 0, start), dpOr0(mask, 1, top), dpOr0(mask, 2, end), dpOr0(mask, 3, bottom))

    /** padding(PaddingValues) */
    @JvmStatic fun z(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** windowInsetsPadding(insets) */
    @JvmStatic fun K(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** WindowInsets.asPaddingValues() */
    @JvmStatic fun k(insets: WindowInsets, composer: Composer): PaddingValues = Fm.get(composer) { insets.asPaddingValues() }

    /** PaddingValues(start, top, end) with $default mask (bottom always default) */
    @JvmStatic fun f(start: Any, top: Any, end: Any, mask: Int): PaddingValues =
        PaddingValues(dpOr0(mask, 0, start), dpOr0(mask, 1, top), dpOr0(mask, 2, end), 0.dp)

    /** PaddingValues(horizontal) with $default mask first (the vertical is the default) */
    @JvmStatic fun d(mask: Int, horizontal: Any): PaddingValues = PaddingValues(horizontal = dpOr0(mask, 0, horizontal))

    /** WindowInsets(left, top, right, bottom) with $default mask */
    @JvmStatic fun h(left: Any, top: Any, right: Any, bottom: Any, mask: Int): WindowInsets =
        WindowInsets(dpOr0(mask, 0, left), dpOr0(mask, 1, top), dpOr0(mask, 2, right), dpOr0(mask, 3, bottom))

    /** offset { density -> IntOffset } */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun J(modifier: Modifier, offset: Any): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** absoluteOffset { density -> IntOffset } */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun v(modifier: Modifier, offset: Any): Modifier = modifier.absoluteOffset(offset as Density.() -> IntOffset)

    /** width(IntrinsicSize.Min) */
    @JvmStatic fun I(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Min)

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) with $default mask */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Any,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        BoxWithConstraints(
            if (Fm.set(mask, 0) || modifier == null) Modifier else modifier,
            if (Fm.set(mask, 1) || contentAlignment == null) Alignment.TopStart else contentAlignment,
            if (Fm.set(mask, 2)) false else propagateMinConstraints,
            content as @Composable BoxWithConstraintsScope.() -> Unit)
    }

    /** BoxWithConstraints with the $default mask left out (all given) */
    @JvmStatic fun a(modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Any,
                     composer: Composer, changed: Int) = a(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, 0)

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content) with $default mask */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
                     itemVerticalAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Any,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        FlowRow(
            modifier = if (Fm.set(mask, 0) || modifier == null) Modifier else modifier,
            horizontalArrangement = if (Fm.set(mask, 1) || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
            verticalArrangement = if (Fm.set(mask, 2) || verticalArrangement == null) Arrangement.Top else verticalArrangement,
            itemVerticalAlignment = if (Fm.set(mask, 3) || itemVerticalAlignment == null) Alignment.Top else itemVerticalAlignment,
            maxItemsInEachRow = if (Fm.set(mask, 4)) Int.MAX_VALUE else maxItemsInEachRow,
            maxLines = if (Fm.set(mask, 5)) Int.MAX_VALUE else maxLines,
            content = d0.composable<@Composable FlowRowScope.() -> Unit>(content))
    }
}
