/*
 * Composes one list row for a toggleable option and uses Compose's change flags to skip work when
 * inputs are unchanged. Leading, headline and trailing slots come from per-option composable
 * lambdas, and the row's click handler is cached in the composer.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.state.PreferenceSetter
import app.ui.SettingsListItem

/** Row content of a reorderable [SettingsOption] that can be toggled on and off. */
class ReorderableItemContent(
    val onToggle: PreferenceSetter,
    val option: SettingsOption,
    val enabled: Boolean,
    val hapticFeedback: e2.a_2,
    val itemState: MutableState<*>,
) : Function4<fk.r_2, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: fk.r_2, isDragging: Boolean, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller left scope's change bits unset, the composer is asked: 4 marks scope
        // changed, 2 unchanged.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // Masking with 0x83 gives 130 only when scope is unchanged, bit 7 is set and bit 0 is
        // clear; for example, changed 0 with an unchanged scope yields 2, so the body runs.
        if (composer.shouldExecute((flags and 0x83) != 130, flags and 1)) {
            val leadingContent = composableLambda(composer, 2095993077, true, OptionSlot(option, 0))
            val headlineContent = composableLambda(composer, -614252872, true, OptionSlot(option, 1))
            val trailingContent = composableLambda(
                composer,
                -86012423,
                true,
                OptionTrailing(scope, hapticFeedback, onToggle, enabled, option, itemState),
            )
            // The cached handler is rebuilt on first composition or when onToggle, the option's
            // ordinal or enabled changes; itemState is not checked.
            val invalid = composer.changed(onToggle) or composer.changed(option.ordinal) or composer.changed(enabled)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = OptionToggle(itemState, option, onToggle, enabled)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            SettingsListItem(
                null,
                leadingContent,
                null,
                headlineContent,
                trailingContent,
                onClick as () -> Unit,
                false,
                composer,
                221232,
                141,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
