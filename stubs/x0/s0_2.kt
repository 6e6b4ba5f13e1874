// x0.s0_2 -> androidx.compose.material3.ChipKt (e = FilterChip, b = AssistChip)
package x0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import lowered.Fm

@Suppress("UNCHECKED_CAST")
object s0_2 {
    /** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, shape, colors, elevation, border); mask bits over
     *  selected0 onClick1 label2 modifier3 enabled4 leadingIcon5 trailingIcon6 shape7 colors8 elevation9 border10 interactionSource11 */
    @JvmStatic fun e(selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
                     shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?, border: BorderStroke?,
                     composer: Composer, changed: Int, changed1: Int, mask: Int) = Fm.run(composer) {
        // The default border is built as if the chip were enabled, where Material3 passes the
        // chip's own enabled to filterChipBorder; trailingIcon and interactionSource are never
        // passed, so they always keep the library's defaults whatever the mask says.
        FilterChip(
            selected = selected, onClick = onClick, label = label as @Composable () -> Unit,
            modifier = if (Fm.set(mask, 3) || modifier == null) Modifier else modifier,
            enabled = if (Fm.set(mask, 4)) true else enabled,
            leadingIcon = if (Fm.set(mask, 5)) null else leadingIcon as (@Composable () -> Unit)?,
            shape = if (Fm.set(mask, 7) || shape == null) FilterChipDefaults.shape else shape,
            colors = if (Fm.set(mask, 8) || colors == null) FilterChipDefaults.filterChipColors() else colors,
            elevation = if (Fm.set(mask, 9)) FilterChipDefaults.filterChipElevation() else elevation,
            border = if (Fm.set(mask, 10)) FilterChipDefaults.filterChipBorder(true, selected) else border)
    }

    /** AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource) with $default mask */
    @JvmStatic fun b(onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
                     shape: Shape?, colors: ChipColors?, elevation: ChipElevation?, border: BorderStroke?, interactionSource: MutableInteractionSource?,
                     composer: Composer, changed: Int, changed1: Int, mask: Int) = Fm.run(composer) {
        // With bit 9 set the border comes from assistChipBorder(true) whatever enabled is, where
        // Material3 uses assistChipBorder(enabled), so a disabled chip gets the enabled border.
        AssistChip(
            onClick = onClick, label = label as @Composable () -> Unit,
            modifier = if (Fm.set(mask, 2) || modifier == null) Modifier else modifier,
            enabled = if (Fm.set(mask, 3)) true else enabled,
            leadingIcon = if (Fm.set(mask, 4)) null else leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = if (Fm.set(mask, 5)) null else trailingIcon as (@Composable () -> Unit)?,
            shape = if (Fm.set(mask, 6) || shape == null) AssistChipDefaults.shape else shape,
            colors = if (Fm.set(mask, 7) || colors == null) AssistChipDefaults.assistChipColors() else colors,
            elevation = if (Fm.set(mask, 8)) AssistChipDefaults.assistChipElevation() else elevation,
            border = if (Fm.set(mask, 9)) AssistChipDefaults.assistChipBorder(true) else border,
            interactionSource = if (Fm.set(mask, 10)) null else interactionSource)
    }
}
