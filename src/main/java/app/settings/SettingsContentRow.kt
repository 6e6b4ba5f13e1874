package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * SettingsScreenKt2's content-filter rows (missing under this name): the code's `ToggleRowComposable` (checked, its
 * setter, enabled, available, variant), called as a composable with the preference's setter.
 */
@Composable
fun SettingsContent(checked: Boolean, onChange: (Boolean) -> Unit, enabled: Boolean, available: Boolean, variant: Int) {
    @Suppress("UNCHECKED_CAST")
    (ToggleRowComposable(checked, dispatcherOf(checked, onChange), enabled, available, variant) as (Composer, Int) -> Any?)(currentComposer, 0)
}
