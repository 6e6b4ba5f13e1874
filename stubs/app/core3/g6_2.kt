// app.core3.g6_2 -> androidx.compose.material3 (the R8-merged class of x0.g6_2 under an app package: the same members; l: the sleep timer's outlined button with its folded label)
package app.core3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R
import lowered.Fm

object g6_2 {
    @JvmStatic fun h(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.h(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask)
    @JvmStatic fun p(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.p(onClick, modifier, enabled, a, b, c, content, composer, changed, mask)
    @JvmStatic fun k(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.k(onClick, modifier, enabled, a, b, c, d, content, composer, changed, mask)
    @JvmStatic fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.a(onClick, modifier, enabled, a, b, c, d, e, content, composer, changed, mask)
    /**
     * The shrunk outlined button of the sleep timer's "End of song" (SleepTimerContent): R8 folded its one caller's
     * content (the label) and $default mask (modifier, enabled and shape at their defaults) into the merged body, so the
     * label is drawn here, in an outlined button with the icon button colours and border it is given.
     */
    @JvmStatic fun l(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors, border: BorderStroke?,
                     composer: Composer, changed: Int) = Fm.run(composer) {
        OutlinedButton(onClick, modifier ?: Modifier, true, shape ?: ButtonDefaults.outlinedShape,
            ButtonColors(colors.containerColor, colors.contentColor, colors.disabledContainerColor, colors.disabledContentColor),
            border = border) { Text(stringResource(R.string.end_of_song)) }
    }
    @JvmStatic fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        x0.g6_2.g(modifier, thickness, color, composer, changed, mask)
    @JvmStatic fun m(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, mask: Int) =
        x0.g6_2.m(hostState, modifier, snackbar, composer, changed, mask)
    @JvmStatic fun A(confirmValueChange: (SwipeToDismissBoxValue) -> Boolean, composer: Composer): SwipeToDismissBoxState = x0.g6_2.A(confirmValueChange, composer)
    @JvmStatic fun q(containerColor: Long, composer: Composer): CardColors = x0.g6_2.q(containerColor, composer)
    @JvmStatic fun r(mask: Int, changed: Int): CardElevation? = x0.g6_2.r(mask, changed)
    @JvmStatic fun b(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.b(modifier, shape, colors, elevation, border, content, composer, changed, mask)
    @JvmStatic fun s(context: Context): ColorScheme = x0.g6_2.s(context)
    @JvmStatic fun t(context: Context): ColorScheme = x0.g6_2.t(context)
}
