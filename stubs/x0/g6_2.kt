// x0.g6_2 -> androidx.compose.material3 (R8-merged: IconButtonKt h/l, ButtonKt a/p/k, DividerKt g, SnackbarHostKt m, SwipeToDismissBoxKt A/o, CardKt b, CardDefaults q/r, DynamicTonalPaletteKt s/t)
@file:Suppress("OPT_IN_USAGE_ERROR")
package x0

import androidx.compose.runtime.currentComposer

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextButton
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.ColumnScope
import lowered.Fm
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("UNCHECKED_CAST")
object g6_2 {
    private fun mod(mask: Int, bit: Int, m: Modifier?) = if (Fm.set(mask, bit) || m == null) Modifier else m

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) with $default mask */
    @JvmStatic fun h(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        IconButton(onClick, mod(mask, 1, modifier), if (Fm.set(mask, 2)) true else enabled, content = content as @Composable () -> Unit)
    }

    /**
     * OutlinedIconButton(onClick, modifier, enabled, shape, colors, border) in the shrunk form its callers use: no content
     * argument (the shrinker folded the one content all its calls shared into the merged body); here the button is empty.
     */
    @JvmStatic fun l(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?, border: BorderStroke?,
                     composer: Composer, changed: Int) = Fm.run(composer) {
        OutlinedIconButton(onClick, modifier ?: Modifier, enabled, shape ?: IconButtonDefaults.outlinedShape,
            colors ?: IconButtonDefaults.outlinedIconButtonColors(), border) {}
    }

    /** TextButton(onClick, modifier, enabled, content) with the style parameters at their defaults ($default mask bits 1..8) */
    @JvmStatic fun p(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        TextButton({ onClick() }, mod(mask, 1, modifier), if (Fm.set(mask, 2)) true else enabled, content = rowContent(content))
    }

    /** A RowScope slot given as a lowered singleton (a ComposableLambda, which Kotlin's cast reads as arity 2) or as a lambda. */
    private fun rowContent(content: Any): @Composable RowScope.() -> Unit =
        if (content is ComposableLambda) ({ content.invoke(this, currentComposer, 0) }) else content as @Composable RowScope.() -> Unit

    /** TextButton, the form with seven style parameters left in the call (all at their defaults) */
    @JvmStatic fun k(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = p(onClick, modifier, enabled, a, b, c, content, composer, changed, mask)

    /** Button(onClick, modifier, enabled, content) with the style parameters at their defaults */
    @JvmStatic fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        Button(onClick, mod(mask, 1, modifier), if (Fm.set(mask, 2)) true else enabled, content = content as @Composable RowScope.() -> Unit)
    }

    /** TextButton(onClick, modifier, content), the form a Kotlin caller uses (as [k] with the style parameters at their defaults) */
    @Composable @JvmStatic fun k(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, content = content)

    /** Button(onClick, modifier, content), the form a Kotlin caller uses (as [a] with the style parameters at their defaults) */
    @Composable @JvmStatic fun a(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, content = content)

    /** HorizontalDivider(modifier, thickness, color) with $default mask */
    @JvmStatic fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        HorizontalDivider(mod(mask, 0, modifier), if (Fm.set(mask, 1)) DividerDefaults.Thickness else Fm.dp(thickness),
            if (Fm.set(mask, 2)) DividerDefaults.color else Fm.color(color))
    }

    /** SnackbarHost(hostState, modifier, snackbar) with $default mask */
    @JvmStatic fun m(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        if (Fm.set(mask, 2) || snackbar == null) SnackbarHost(hostState, mod(mask, 1, modifier))
        else {
            // A composable lambda singleton (ComposableLambda) is called through its own invoke: Kotlin's cast to a
            // one-argument composable type checks FunctionN arities and takes it for a Function2.
            val content: @Composable (SnackbarData) -> Unit = if (snackbar is androidx.compose.runtime.internal.ComposableLambda) {
                { data -> (snackbar as androidx.compose.runtime.internal.ComposableLambda).invoke(data, currentComposer, 0) }
            } else snackbar as @Composable (SnackbarData) -> Unit
            SnackbarHost(hostState, mod(mask, 1, modifier), content)
        }
    }

    /** rememberSwipeToDismissBoxState(confirmValueChange = ...) */
    @JvmStatic fun A(confirmValueChange: (SwipeToDismissBoxValue) -> Boolean, composer: Composer): SwipeToDismissBoxState =
        Fm.get(composer) { rememberSwipeToDismissBoxState(confirmValueChange = confirmValueChange) }

    /** SwipeToDismissBox(state, backgroundContent, modifier, enableDismissFromStartToEnd, enableDismissFromEndToStart, gesturesEnabled, content) with $default mask */
    @JvmStatic fun o(state: SwipeToDismissBoxState, backgroundContent: Any, modifier: Modifier?, fromStartToEnd: Boolean, fromEndToStart: Boolean,
                     gesturesEnabled: Boolean, unused: Any?, content: Any, composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        SwipeToDismissBox(state, backgroundContent as @Composable RowScope.() -> Unit, mod(mask, 2, modifier),
            if (Fm.set(mask, 3)) true else fromStartToEnd, if (Fm.set(mask, 4)) true else fromEndToStart,
            if (Fm.set(mask, 5)) true else gesturesEnabled, content as @Composable RowScope.() -> Unit)
    }

    /** CardDefaults.cardColors(containerColor) */
    @JvmStatic fun q(containerColor: Long, composer: Composer): CardColors = Fm.get(composer) { CardDefaults.cardColors(containerColor = Fm.color(containerColor)) }

    /**
     * CardDefaults.cardElevation() with every parameter at its default (the call holds no composer): null, which Card
     * here (b) reads as CardDefaults.cardElevation() inside its composition.
     */
    @JvmStatic fun r(mask: Int, changed: Int): CardElevation? = null

    /** Card(modifier, shape, colors, elevation, border, content) */
    @JvmStatic fun b(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        Card(modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(), elevation ?: CardDefaults.cardElevation(),
            border, content as @Composable ColumnScope.() -> Unit)
    }

    /** dynamicDarkColorScheme(context) */
    @JvmStatic fun s(context: Context): ColorScheme = dynamicDarkColorScheme(context)

    /** dynamicLightColorScheme(context) */
    @JvmStatic fun t(context: Context): ColorScheme = dynamicLightColorScheme(context)
}
