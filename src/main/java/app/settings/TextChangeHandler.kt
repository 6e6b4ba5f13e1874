package app.settings

import androidx.compose.runtime.MutableState

/**
 * The custom-density field's change handler (missing; written from SyncDialogContent kind 2, which hands it the field's
 * text and its error flag and kind 3): kind 3 stores the typed text and flags it unless it is a whole number between
 * 50 and 150, the range the dialog's hint names.
 */
class TextChangeHandler(private val text: MutableState<*>, private val error: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 3) {
            val typed = value as String
            (text as MutableState<String>).value = typed
            (error as MutableState<Boolean>).value = typed.toIntOrNull() !in 50..150
        }
    }
}
