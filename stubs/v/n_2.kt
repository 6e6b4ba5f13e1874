// v.n_2 -> androidx.compose.foundation (R8-merged: BackgroundKt, ClickableKt, BorderKt, BorderStrokeKt, ScrollKt, FocusableKt, BasicMarqueeKt, DarkThemeKt, ImageKt)
package v

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import lowered.Fm

object n_2 {
    /** background(color, shape) */
    @JvmStatic fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Fm.color(color), shape)

    /** background(brush) */
    @JvmStatic fun e(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** border(width, color, shape) */
    @JvmStatic fun i(modifier: Modifier, width: Any, color: Long, shape: Shape): Modifier = modifier.border(Fm.dp(width), Fm.color(color), shape)

    /** BorderStroke(width, color) */
    @JvmStatic fun a(color: Long, width: Any): BorderStroke = BorderStroke(Fm.dp(width), Fm.color(color))

    /** clickable(enabled, onClickLabel, role, onClick) with $default mask (bit 0 enabled, bit 1 label, bit 2 role) */
    @JvmStatic fun m(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(if (Fm.set(mask, 0)) true else enabled, if (Fm.set(mask, 1)) null else onClickLabel, null, onClick)

    /** combinedClickable(enabled, onLongClick, onClick) with $default mask (bit 0 enabled, bit 4 onLongClick) */
    @JvmStatic fun o(modifier: Modifier, enabled: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.combinedClickable(enabled = if (Fm.set(mask, 0)) true else enabled,
            onLongClick = if (Fm.set(mask, 4)) null else onLongClick, onClick = onClick)

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) with $default mask (bits 2..4) */
    @JvmStatic fun l(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                     onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(interactionSource, indication, if (Fm.set(mask, 2)) true else enabled,
            if (Fm.set(mask, 3)) null else onClickLabel, if (Fm.set(mask, 4)) null else role as Role?, onClick)

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) */
    @JvmStatic fun k(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                     onClickLabel: String?, role: Any?, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource, indication, enabled, onClickLabel, role as Role?, onClick)

    /** focusable() with $default mask (bit 0 enabled, bit 1 interactionSource; both default at every caller) */
    @JvmStatic fun q(modifier: Modifier, mask: Int): Modifier = modifier.focusable()

    /** the internal scroll(state, isVertical): verticalScroll / horizontalScroll */
    @JvmStatic fun v(modifier: Modifier, state: ScrollState, isVertical: Boolean): Modifier =
        if (isVertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)

    /** rememberScrollState() */
    @JvmStatic fun u(composer: Composer): ScrollState = Fm.get(composer) { rememberScrollState() }

    /** isSystemInDarkTheme() */
    @JvmStatic fun t(composer: Composer): Boolean = Fm.get(composer) { isSystemInDarkTheme() }

    /** basicMarquee() with $default mask (every caller leaves all parameters at their defaults) */
    @JvmStatic fun h(modifier: Modifier, velocity: Float, mask: Int): Modifier = modifier.basicMarquee()

    /** Image(painter, contentDescription, modifier, contentScale, alpha, colorFilter) with $default mask (bits 3 alignment, 4 contentScale, 5 alpha, 6 colorFilter) */
    @JvmStatic fun c(painter: Painter, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale?, alpha: Float,
                     colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        Image(painter, contentDescription, modifier ?: Modifier, Alignment.Center,
            if (Fm.set(mask, 4) || contentScale == null) ContentScale.Fit else contentScale,
            if (Fm.set(mask, 5)) 1f else alpha, if (Fm.set(mask, 6)) null else colorFilter)
    }
}
