// x0.b9_2 -> androidx.compose.material3.TextFieldDefaults (c = colors(...): the call keeps 26 of its 43 colour parameters,
// the error*, prefix and suffix colours dropped; the two masks keep the 43 parameters' bit positions, a set bit = default)
package x0

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import lowered.Fm

object b9_2 {
    /** The object itself (`TextFieldDefaults`), as Java callers read it before calling [c]. */
    @JvmField val a: b9_2 = this

    /**
     * TextFieldDefaults.colors(focused/unfocused/disabled text, focused/unfocused/disabled container, cursor, selection,
     * focused/unfocused/disabled indicator, leading icon, trailing icon, label, placeholder, supporting text (each
     * focused/unfocused/disabled)); [mask0] covers parameters 0..30 of the full list, [mask1] 31..42.
     */
    @JvmStatic fun c(
        focusedText: Long, unfocusedText: Long, disabledText: Long,
        focusedContainer: Long, unfocusedContainer: Long, disabledContainer: Long,
        cursor: Long, selectionColors: TextSelectionColors?,
        focusedIndicator: Long, unfocusedIndicator: Long, disabledIndicator: Long,
        focusedLeadingIcon: Long, unfocusedLeadingIcon: Long, disabledLeadingIcon: Long,
        focusedTrailingIcon: Long, unfocusedTrailingIcon: Long, disabledTrailingIcon: Long,
        focusedLabel: Long, unfocusedLabel: Long, disabledLabel: Long,
        focusedPlaceholder: Long, unfocusedPlaceholder: Long, disabledPlaceholder: Long,
        focusedSupportingText: Long, unfocusedSupportingText: Long, disabledSupportingText: Long,
        composer: Composer, mask0: Int, mask1: Int,
    ): TextFieldColors {
        // A colour at parameter [index] of the full list: Unspecified (colors()' own default) when its mask bit is set.
        fun c(index: Int, raw: Long): Color =
            if (if (index < 31) Fm.set(mask0, index) else Fm.set(mask1, index - 31)) Color.Unspecified else Fm.color(raw)
        return Fm.get(composer) {
            TextFieldDefaults.colors(
                focusedTextColor = c(0, focusedText), unfocusedTextColor = c(1, unfocusedText), disabledTextColor = c(2, disabledText),
                focusedContainerColor = c(4, focusedContainer), unfocusedContainerColor = c(5, unfocusedContainer),
                disabledContainerColor = c(6, disabledContainer), cursorColor = c(8, cursor),
                selectionColors = if (Fm.set(mask0, 10)) null else selectionColors,
                focusedIndicatorColor = c(11, focusedIndicator), unfocusedIndicatorColor = c(12, unfocusedIndicator),
                disabledIndicatorColor = c(13, disabledIndicator), focusedLeadingIconColor = c(15, focusedLeadingIcon),
                unfocusedLeadingIconColor = c(16, unfocusedLeadingIcon), disabledLeadingIconColor = c(17, disabledLeadingIcon),
                focusedTrailingIconColor = c(19, focusedTrailingIcon), unfocusedTrailingIconColor = c(20, unfocusedTrailingIcon),
                disabledTrailingIconColor = c(21, disabledTrailingIcon), focusedLabelColor = c(23, focusedLabel),
                unfocusedLabelColor = c(24, unfocusedLabel), disabledLabelColor = c(25, disabledLabel),
                focusedPlaceholderColor = c(27, focusedPlaceholder), unfocusedPlaceholderColor = c(28, unfocusedPlaceholder),
                disabledPlaceholderColor = c(29, disabledPlaceholder), focusedSupportingTextColor = c(31, focusedSupportingText),
                unfocusedSupportingTextColor = c(32, unfocusedSupportingText), disabledSupportingTextColor = c(33, disabledSupportingText),
            )
        }
    }
}
