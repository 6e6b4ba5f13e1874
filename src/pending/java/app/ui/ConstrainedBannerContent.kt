/*
 * Lays out a banner inside a constraint scope. It derives a collapsed size from the incoming
 * constraints and blends collapsed and expanded size and side padding using the Number in
 * progressState. It then emits a full-width block of height topPadding plus Dimens.bannerSpacing,
 * coloured from the ColorScheme, followed by a surface whose shape comes from themeState. Most
 * constructor arguments are not used here but forwarded into BannerSurfaceContent, which becomes
 * the surface's content. The whole body is skipped when the change flags and the composer allow
 * it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.d
import androidx.compose.runtime.X
import androidx.compose.runtime.E

import app.theme.Dimens
import app.prefs.n8_2
import p1.o_2
import app.core3.q8_2
import androidx.compose.material3.ColorScheme
import b0.a
import b0.c
import x0.p
import n3.X
import n3.a
import n3.g
import n3.h
import n3.i
import n3.r0

/**
 * Banner content for BoxWithConstraints: a full-width spacer above a surface whose
 * width, height and side padding are interpolated by the progress state.
 */
class ConstrainedBannerContent(
    val topPadding: Float,
    val colors: x0.q6_2,
    val verticalOffset: Float,
    val strokeWidth: Float,
    val startInset: Float,
    val endInset: Float,
    val progressState: androidx.compose.runtime.State<*>,
    val themeState: androidx.compose.runtime.State<*>,
    val onSelect: f3.v_2,
    val onItemMove: (Any?) -> Unit,
    val onItemSwipe: (Any?) -> Unit,
    val isSelected: Boolean,
    val onItemDrop: (Any?) -> Unit,
    val listState: Boolean,
    val leadingContent: (Any?, Any?) -> Unit,
    val trailingContent: (Any?, Any?) -> Unit,
    val visibilityState: (Any?, Any?) -> Unit,
    val contentSlot: z.l_2,
    val scrollState: u1.y_2,
    val onClick: u1.y_2,
    val onLongClick: androidx.compose.runtime.State<*>,
    val isEnabled: j1.g_2
) : (b0.x_2, androidx.compose.runtime.u_2, Int) -> Unit {

    override fun invoke(scope: b0.x_2, composer: androidx.compose.runtime.u_2, changeFlags: Int) {
        val rawConstraints = scope.b
        var flags = changeFlags
        // If the caller left the bits masked by 6 at zero, the composer is asked whether scope
        // changed, and 4 or 2 is ORed in. For example, changeFlags 16 with an unchanged scope
        // gives 18, which masked by 0x13 is still 18, so the composer may skip and skipToGroupEnd
        // runs.
        if (flags and 6 == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute(flags and 0x13 != 18, flags and 1)) {
            val density = composer.consume(q2.l1_2.h) as n3.c_2

            // Calculate dimensions from constraints
            val maxWidth = n3.a_2.h(rawConstraints).toFloat()
            // The floor is the larger of the constraint minimum and BannerDefaults.collapsedHeight
            // as converted by density.r0, and it is then capped at the maximum height. With a
            // minimum of 0, a converted value of 168 and a maximum of 120, collapsedHeight is 120.
            val minHeight = Math.max(n3.a_2.i(rawConstraints), density.r0(BannerDefaults.collapsedHeight))

            // Container geometry
            val maxHeight = n3.a_2.g(rawConstraints)
            val collapsedHeight = (if (minHeight > maxHeight) maxHeight else minHeight).toFloat()
            val expandedWidth = n3.a_2.h(rawConstraints).toFloat()
            val expandedHeight = n3.a_2.g(rawConstraints).toFloat()

            // Animated container dimensions based on progress
            val animatedHeight = density.X(
                n8_2.E(collapsedHeight, expandedHeight, (progressState.value as Number).toFloat())
            )
            // Both ends of the width blend read the same constraint value, so animatedWidth is
            // that width at every progress. progressState must hold a Number, or these casts
            // throw.
            val animatedWidth = density.X(
                n8_2.E(maxWidth, expandedWidth, (progressState.value as Number).toFloat())
            )
            val horizontalPadding = BannerDefaults.horizontalPadding
            // Each side starts at its inset plus BannerDefaults.horizontalPadding, converted by
            // density.r0, and is blended by n8_2.E toward an end value of 0.
            val animatedStart = density.X(
                n8_2.E(
                    density.r0(startInset + horizontalPadding).toFloat(),
                    0.0f,
                    (progressState.value as Number).toFloat()
                )
            )
            val animatedEnd = density.X(
                n8_2.E(
                    density.r0(horizontalPadding + endInset).toFloat(),
                    0.0f,
                    (progressState.value as Number).toFloat()
                )
            )

            val companion = o_2.b
            val fullWidth = b0.e2_2.d(companion, 1.0f)
            val spacing = Dimens.bannerSpacing
            b0.q_2.a(
                v.n_2.f(
                    b0.e2_2.f(fullWidth, topPadding + spacing),
                    (composer.consume(x0.w0_2.a) as ColorScheme).p,
                    w1.a0_2.b
                ),
                composer,
                0
            )

            // Surface holding the banner content
            val currentTheme = themeState.value as androidx.compose.ui.graphics.Shape
            val containerColor = colors.a
            val contentColor = x0.w0_2.b(containerColor, composer)
            // animatedStart, verticalOffset and animatedEnd go to b0.d_2.E first, and the animated
            // width and height are applied afterwards by b0.e2_2.m.
            val surfaceModifier = b0.e2_2.m(
                b0.d_2.E(companion, animatedStart, verticalOffset, animatedEnd, 0.0f, 8),
                animatedWidth,
                animatedHeight
            )
            val content = j1.h_2.d(
                2095061878,
                BannerSurfaceContent(
                    onSelect, onItemMove, onItemSwipe, isSelected, onItemDrop,
                    listState, leadingContent, trailingContent, visibilityState,
                    contentSlot, scrollState, onClick, onLongClick, progressState,
                    colors, isEnabled
                ),
                composer
            )
            // strokeWidth is passed only here and is not forwarded to BannerSurfaceContent.
            q8_2.a(
                surfaceModifier,
                currentTheme,
                containerColor,
                contentColor,
                strokeWidth,
                0.0f,
                null,
                content,
                composer,
                12582912,
                96
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
