/*
 * Provides a shared container spec and two composables for an animated loading display.
 * DEFAULT_SPEC combines a repeating, restarting animation (800 ms, 250 ms delay, standard easing)
 * with a three-stop color band and takes its width, height, item count and gap from
 * ContainerDefaults.spec. LoadingIndicator hands its content to AnimatedContainer, which wraps it
 * in a Column carrying the container effect, a layer and a draw effect.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.player.ContentLambda2

import container.ContainerDefaults
import container.ContainerSpec
import container.containerEffect

import draw.drawWithContent

import effects.DrawEffects

import animation.AnimationSpecs
import animation.Easings
import animation.RepeatMode
import animation.ScrollAnimationSpec

import graphics.layer

import graphics.Color2

object UiDefaults {

    /**
     * Built once, on first use of the object; the colors run 0.25, 0.5 and 0.25 alpha, so the band
     * is densest in the middle.
     */
    val DEFAULT_SPEC = run {
        val defaults = ContainerDefaults.spec
        ContainerSpec(
            animationSpec = AnimationSpecs.repeating(
                specs = ScrollAnimationSpec(
                    durationMillis = 800,
                    delayMillis = 250,
                    easing = Easings.standard
                ),
                mode = RepeatMode.Restart
            ),
            widthFraction = defaults.width,
            heightFraction = defaults.height,
            colors = listOf(
                Color2.base.copy(alpha = 0.25f),
                Color2.base.copy(alpha = 0.5f),
                Color2.base.copy(alpha = 0.25f)
            ),
            itemsCount = defaults.items,
            segmentGapFraction = defaults.padding
        )
    }

    @Composable
    fun LoadingIndicator(itemCount: Int, modifier: Modifier = Modifier) {
        // Only the modifier is forwarded, so alignment and arrangement use AnimatedContainer's
        // fallbacks.
        AnimatedContainer(modifier = modifier, content = ContentLambda2(itemCount, 1))
    }

    /**
     * Null parameters select fallbacks: no modifier becomes the empty Modifier, no alignment
     * centers horizontally, and no arrangement stacks from the top.
     */
    @Composable
    fun AnimatedContainer(
        modifier: Modifier? = null,
        horizontalAlignment: Alignment.Horizontal? = null,
        verticalArrangement: Arrangement.Vertical? = null,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // remember keeps a single DrawEffects(5) instance across recompositions of this call.
        Column(
            // Near-opaque layer so the content is drawn offscreen before the draw effect is applied
            modifier = (modifier ?: Modifier)
                .containerEffect()
                .layer(alpha = 0.99f)
                .drawWithContent(remember { DrawEffects(5) }),
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.CenterHorizontally,
            content = content
        )
    }
}
