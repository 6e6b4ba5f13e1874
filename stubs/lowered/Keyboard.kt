// androidx.compose.foundation.text.KeyboardOptions: its default-mask constructor, which decompiled Java writes `new KeyboardOptions(capitalization, imeAction, mask)`.
package lowered

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

object Keyboard {
    /** KeyboardOptions(capitalization, imeAction); a set [mask] bit (0 capitalization, 3 imeAction) keeps the default. */
    @JvmStatic fun options(capitalization: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
        capitalization = if (Fm.set(mask, 0)) KeyboardCapitalization.Unspecified else Fm.box(KeyboardCapitalization::class.java, capitalization),
        imeAction = if (Fm.set(mask, 3)) ImeAction.Unspecified else Fm.box(ImeAction::class.java, imeAction),
    )
}
