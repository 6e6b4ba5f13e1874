// app.core3.g6_2 -> androidx.compose.material3 (the R8-merged class of x0.g6_2 under an app package: the same members)
package app.core3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object g6_2 {
    @JvmStatic fun h(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.h(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask)
    @JvmStatic fun p(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.p(onClick, modifier, enabled, a, b, c, content, composer, changed, mask)
    @JvmStatic fun k(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.k(onClick, modifier, enabled, a, b, c, d, content, composer, changed, mask)
    @JvmStatic fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = x0.g6_2.a(onClick, modifier, enabled, a, b, c, d, e, content, composer, changed, mask)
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
