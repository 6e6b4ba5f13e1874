package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.KitPreferenceEntry
import app.ui.showDialog
import com.talvito.ellavan.R

/**
 * SettingsScreenKt2's string pickers (missing as composables; the code's lowered class of this name stays pending):
 * kind 0 the theme, 1 the library filter, 2 the page size. The row shows the stored value; a tap lists the choices.
 */
@Composable
fun SettingsPickerContent(value: String, onChange: (String) -> Unit, kind: Int) {
    val (title, choices) = when (kind) {
        0 -> R.string.theme to listOf("system", "light", "dark")
        1 -> R.string.default_lib_chips to listOf("system") + LibraryFilter.entries.map { it.name }
        else -> R.string.misc to listOf("20", "50", "100")
    }
    PickerRow(stringResource(title), value, choices, onChange)
}

/** A row showing [value]; a tap opens a dialog of [choices], a choice is handed to [onChange]. */
@Composable
internal fun <T> PickerRow(title: String, value: T, choices: List<T>, onChange: (T) -> Unit) {
    val open = remember { mutableStateOf(false) }
    KitPreferenceEntry(Modifier, @Composable { Text(title) }, value.toString(), null, null, { open.value = true }, true)
    if (open.value) {
        showDialog(onDismiss = { open.value = false }, title = { Text(title) }) {
            choices.forEach { choice ->
                Text(choice.toString(), Modifier.clickable { onChange(choice); open.value = false }.padding(12.dp))
            }
        }
    }
}
