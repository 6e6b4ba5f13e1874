/*
 * Renders a text built from the minute plural for the value in progressState, a slider bound to
 * that same state, and a button whose click runs DialogAction for the view model with kind 0.
 * progressState is the one value the text and the slider share. The slider's remembered change
 * lambda writes it, and the next recomposition reads it again for both. The button takes colors
 * from a default set cached on the color scheme, combined with the given color, which also colors
 * the border.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player2
import x0.i0
import x0.a
import androidx.compose.runtime.P
import androidx.compose.runtime.j
import androidx.compose.runtime.l

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u_2
import com.talvito.ellavan.R
import app.prefs.q8_2
import app.cast.PlayerViewModel
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.g6_2
import app.core3.l9_2
import app.core3.w7_2
import b0.a
import x0.j
import w1.a
import w1.b
import w1.f
import w1.g

class SleepTimerContent(
    val color: Long,
    val viewModel: PlayerViewModel,
    val progressState: t2_2,
    val onDismiss: MutableState<Boolean>,
) : Function3<b0.b0_2, u_2, Int, Unit> {
    override fun invoke(
        scope: b0.b0_2,
        composer: u_2,
        changed: Int,
    ) {
        // When the masked changed bits equal 16, the composer may skip the body. skipToGroupEnd in
        // the else branch then keeps the content emitted before.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val minutes = ci.b_2.z(this.progressState.j())
            val str = q8_2.P(
                R.plurals.minute,
                minutes,
                arrayOfNulls<Any>(1).apply { this[0] = ci.b_2.z(progressState.j()) },
                composer,
            )
            l9_2.b(
                str, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.consume(da_2.a) as Typography).j, composer, 0, 0, 131070,
            )
            val sliderValue = progressState.j()
            // Remembered slots are read in call order, so this remember and the later one for
            // onClick must run in the same order on every composition. The slider lambda is built
            // only on the first composition.
            var onValueChange = composer.rememberedValue()
            val empty = androidx.compose.runtime.p_2.a
            if (onValueChange == empty) {
                onValueChange = androidx.compose.runtime.r2(progressState, 12)
                composer.updateRememberedValue(onValueChange)
            }
            w7_2.b(
                sliderValue, onValueChange as (Float) -> Unit, null, false, 5.0f..120.0f, 22, null, null, null,
                composer, 196656, 460,
            )
            val border = v.n_2.a(color, 1)
            val transparent = w1.t_2.g
            val thumbColor = b1.o0_2.a
            val disabledColor = w1.t_2.b(color, thumbColor, 0.0f, 0.0f, 0.0f, 14)
            val colorScheme = composer.consume(x0.w0_2.a) as x0.v0_2
            val contentColor = (composer.consume(x0.g1_2.a) as w1.t_2).a
            // Default button colors are created once and cached on the color scheme
            var defaultColors = colorScheme.i0
            if (defaultColors == null) {
                defaultColors = x0.j2_2(
                    w1.t_2.f, contentColor, w1.t_2.f,
                    w1.t_2.b(contentColor, thumbColor, 0.0f, 0.0f, 0.0f, 14),
                )
                colorScheme.i0 = defaultColors
            }
            val buttonColors = defaultColors.a(transparent, color, transparent, disabledColor)
            val dialogKind = 0
            val viewModelChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            // A new view model instance forces a fresh DialogAction, so the click does not run
            // against an older instance. Otherwise the remembered handler is reused.
            if (viewModelChanged || onClick == empty) {
                onClick = DialogAction(viewModel, onDismiss, dialogKind)
                composer.updateRememberedValue(onClick)
            }
            g6_2.l(onClick as () -> Unit, null, false, null, buttonColors, border, composer, 12582912)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
