// x0.d_2 -> androidx.compose.material3 (R8-merged menus: a = DropdownMenu, b = DropdownMenuItem)
package x0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties
import lowered.Fm

@Suppress("UNCHECKED_CAST")
object d_2 {
    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     * tonalElevation, shadowElevation, content); the callers' last int is taken as the changed flags, and a null or zero
     * argument as the parameter's default.
     */
    @JvmStatic fun a(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
                     properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
                     content: Any, composer: Composer, changed: Int) = Fm.run(composer) {
        DropdownMenu(
            expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier ?: Modifier,
            offset = if (offset == 0L) DpOffset(Fm.dp(0f), Fm.dp(0f)) else Fm.box(DpOffset::class.java, offset),
            scrollState = scrollState ?: androidx.compose.foundation.rememberScrollState(),
            properties = properties ?: PopupProperties(focusable = true),
            shape = shape ?: MenuDefaults.shape,
            containerColor = if (containerColor == 0L) MenuDefaults.containerColor else Fm.color(containerColor),
            tonalElevation = if (tonalElevation == 0f) MenuDefaults.TonalElevation else Fm.dp(tonalElevation),
            shadowElevation = if (shadowElevation == 0f) MenuDefaults.ShadowElevation else Fm.dp(shadowElevation),
            content = content as @Composable ColumnScope.() -> Unit)
    }

    /** DropdownMenuItem(text, onClick, modifier, trailingIcon, enabled) with $default mask (bit 2 modifier, 4 trailingIcon, 5 enabled; leadingIcon dropped) */
    @JvmStatic fun b(text: Any, onClick: () -> Unit, modifier: Modifier?, trailingIcon: Any?, enabled: Boolean, colors: Any?, contentPadding: Any?,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        DropdownMenuItem(
            text = text as @Composable () -> Unit, onClick = onClick,
            modifier = if (Fm.set(mask, 2) || modifier == null) Modifier else modifier,
            trailingIcon = if (Fm.set(mask, 4)) null else trailingIcon as (@Composable () -> Unit)?,
            enabled = if (Fm.set(mask, 5)) true else enabled)
    }
}
