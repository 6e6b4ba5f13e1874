// x0.p5_2 -> androidx.compose.material3.OutlinedTextFieldKt (b = OutlinedTextField over a String), as the custom-density dialog calls it
package x0

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

object p5_2 {
    /**
     * OutlinedTextField(value, onValueChange, modifier, label, isError, singleLine) as the lowered call hands them (the
     * shrinker's shape: value, onValueChange, modifier, 3 a flag it leaves at its default, 4 unused, 5 label, 6 isError,
     * 7-9 unused, 10 singleLine, 11-14 defaults); the unnamed places keep their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, flag: Boolean, p4: Any?, label: Any?,
        isError: Boolean, p7: Any?, p8: Any?, p9: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, p13: Any?,
        p14: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Fm.run(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = modifier ?: Modifier,
            label = label?.let { d0.composable<@Composable () -> Unit>(it) },
            isError = isError,
            singleLine = singleLine,
        )
    }
}
