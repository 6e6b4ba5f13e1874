// androidx.compose.ui.focus.FocusProperties, under the name focus.FocusSettings (setCanFocus(b) = canFocus = b)
package focus

import androidx.compose.ui.focus.FocusProperties

typealias FocusSettings = FocusProperties

/** setCanFocus(b): canFocus = b. */
fun FocusProperties.setCanFocus(canFocus: Boolean) {
    this.canFocus = canFocus
}
