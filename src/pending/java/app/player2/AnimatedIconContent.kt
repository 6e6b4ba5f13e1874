/*
 * Draws the content for one state of an animated transition, tinted with color. When showText is
 * true it shows a full-width text formatted by CommonUi.formatDuration from contentState in the
 * caption style. Otherwise it shows the bedtime drawable as an icon sized by size.
 */
package app.player2
import androidx.compose.runtime.j

import androidx.compose.runtime.Composer
import app.align.Justification
import app.animation.TransitionContentScope
import app.common.CommonUi
import app.layout.Sizing
import app.material.IconViews
import app.material.LocalTextStyles
import app.material.Texts
import app.modifier.EmptyModifier
import app.prefs.Painters
import app.spacing.Padding
import com.talvito.ellavan.R

class AnimatedIconContent(private val color: Long, private val size: Float, private val contentState: androidx.compose.runtime.y2_2) : Function4<TransitionContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: TransitionContentScope, showText: Boolean, composer: Composer, changed: Int) {
        // Both branches start from EmptyModifier and add only their own size or padding to it.
        val composed = EmptyModifier
        val color = this.color
        if (showText) {
            // Each branch sits in its own replace group with a distinct key, so flipping showText
            // swaps the group instead of reusing the other branch's slots.
            composer.startReplaceGroup(-1005372071)
            val text = CommonUi.formatDuration(this.contentState.j())
            val style = composer.consume(LocalTextStyles).captionStyle
            Texts.text(
                text,
                Padding.padding(Sizing.fillMaxWidth(composed, 1.0f), 0.0f, 63),
                color,
                null,
                0L,
                null,
                null,
                0L,
                Justification(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                style,
                composer,
                48,
                24960,
                109560
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1004698658)
            val painter = Painters.load(R.drawable.bedtime, composer, 0)
            val modifier = Sizing.size(composed, this.size)
            IconViews.icon(painter, null, modifier, color, composer, 440, 0)
            composer.endReplaceGroup()
        }
    }
}
