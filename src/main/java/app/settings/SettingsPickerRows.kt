package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.KitPreferenceEntry
import app.ui.showDialog

/**
 * Adapter: SettingsScreenKt2 calls the code's picker class `SettingsPickerContent` (kind 0 the content language, 1 the
 * content country, 2 the page-size field) as a composable with a preference's setter; this draws it (its Function2)
 * with the setter behind a LambdaDispatcher kind 1.
 */
@Composable
fun SettingsPickerContent(value: String, onChange: (String) -> Unit, kind: Int) {
    @Suppress("UNCHECKED_CAST")
    (SettingsPickerContent(value, dispatcherOf(value, onChange), kind) as (Composer, Int) -> Any?)(currentComposer, 0)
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
