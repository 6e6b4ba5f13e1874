/*
 * Adapts one of two callbacks to a single (Any?) -> Unit. Kind 0 casts the argument to
 * TextFieldValue and forwards it, while any other kind ignores the argument and passes the stored
 * value's text.
 */
package app.sync

import androidx.compose.ui.text.input.TextFieldValue

/** Forwards text field value changes, or the current text on a keyboard action. */
class TextChangeHandler private constructor(
    val kind: Int,
    val onAction: (Any?) -> Unit,
    val value: TextFieldValue,
) : (Any?) -> Unit {
    constructor(value: TextFieldValue, onAction: (TextFieldValue) -> Unit) : this(
        0,
        { onAction(it as TextFieldValue) },
        value
    )
    constructor(onAction: (String) -> Unit, value: TextFieldValue) : this(
        1,
        { onAction(it as String) },
        value
    )
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { val v = arg as TextFieldValue
                // A value equal to the stored one is dropped, so no callback fires for an
                // unchanged value.
                if (value != v) { onAction(v) }
            }
            else -> {
                onAction(value.text)
            }
        }
    }
}
