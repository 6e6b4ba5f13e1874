// app.core3.e9_2 -> androidx.compose.material3.TextFieldKt (a = TextField over a TextFieldValue), as the lowered search fields call it
package app.core3

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import lowered.Fm

object e9_2 {
    /**
     * TextField(value, onValueChange, modifier, textStyle, placeholder, keyboardOptions, singleLine, colors) in the
     * shrinker's shape (value, onValueChange, modifier, 3 readOnly, 4 textStyle, 5 placeholder, 6 unused, 7 keyboardOptions,
     * 8 unused, 9 singleLine, 10 maxLines, 11 minLines, 12 unused, 13 colors); the search fields leave the rest at
     * their defaults (their mask says so).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        value: TextFieldValue, onValueChange: Function1<*, *>, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        placeholder: Any?, p6: Any?, keyboardOptions: KeyboardOptions?, p8: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, p12: Any?, colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Fm.run(composer) {
        TextField(
            value = value,
            onValueChange = onValueChange as (TextFieldValue) -> Unit,
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default,
            placeholder = placeholder?.let { d0.composable<@Composable () -> Unit>(it) },
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            singleLine = singleLine,
            colors = colors ?: TextFieldDefaults.colors(),
        )
    }
}
