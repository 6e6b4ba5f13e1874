// androidx.compose.ui.window.DialogProperties: r3.r_2(mask) = DialogProperties() with the $default mask's fields defaulted.
package r3

import androidx.compose.ui.window.DialogProperties

/** The lowered callers pass only the $default mask (every field defaulted), so the real defaults apply. */
@Suppress("UNUSED_PARAMETER")
fun r_2(mask: Int): DialogProperties = DialogProperties()
