// app.core3.ShareLinks -> androidx.compose.material3.SwitchColors (its sixteen colours as raw longs, in SwitchColors' order)
package app.core3

import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color

class ShareLinks(vararg colors: Long) {
    private val c = colors.map { Color(it.toULong()) }

    fun colors(): SwitchColors = SwitchColors(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
    )
}
