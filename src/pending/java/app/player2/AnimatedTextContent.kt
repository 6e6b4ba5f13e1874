/*
 * Draws the text shown in one state of an animated transition, in textColor with the same padding
 * in either case. Kind 0 uses the title style with emphasis weight, and any other kind uses the
 * subtitle style with no weight given.
 */
package app.player2

import androidx.compose.runtime.Composer
import app.animation.TransitionContentScope
import app.font.Weights
import app.material.LocalTextStyles
import app.material.Texts
import app.modifier.EmptyModifier
import app.spacing.Padding

class AnimatedTextContent(private val textColor: Long, private val kind: Int) : Function4<TransitionContentScope, String, Composer, Int, Unit> {
    override fun invoke(scope: TransitionContentScope, text: String, composer: Composer, changed: Int) {
        // kind is fixed per instance, so both branches pass Texts.text the same arguments apart
        // from style, weight and the flag constants.
        when (this.kind) {
            0 -> {
                val style = composer.consume(LocalTextStyles).titleStyle
                val weight = Weights.emphasis
                // ((changed shr 3) and 0xe) moves the change bits of invoke's second parameter,
                // the text, down into the slot of Texts.text's first parameter, so the call can
                // skip when the string is unchanged.
                Texts.text(
                    text,
                    Padding.padding(EmptyModifier, 30, 22),
                    this.textColor,
                    null,
                    0L,
                    weight,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    style,
                    composer,
                    ((changed shr 3) and 0xe) or 0x180030,
                    24960,
                    110520
                )
            }
            else -> {
                val style = composer.consume(LocalTextStyles).subtitleStyle
                Texts.text(
                    text,
                    Padding.padding(EmptyModifier, 30, 22),
                    this.textColor,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    style,
                    composer,
                    ((changed shr 3) and 0xe) or 0x30,
                    24960,
                    110584
                )
            }
        }
    }
}
