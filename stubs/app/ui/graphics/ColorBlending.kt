// app.ui.graphics.ColorBlending -> androidx.compose.ui.graphics.ColorKt.compositeOver (on raw longs)
package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ColorBlending {
    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
