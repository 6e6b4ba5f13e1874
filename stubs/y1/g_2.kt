// y1.g_2 -> androidx.compose.ui.graphics.drawscope.Fill (a = the Fill object)
package y1

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object g_2 {
    @JvmField val a: DrawStyle = Fill
}
