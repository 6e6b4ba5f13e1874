// androidx.glance.appwidget.SizeMode (Exact: the widget is composed at its placed size, which LocalSize reports).
package d5

import androidx.glance.appwidget.SizeMode

object u1_2 {
    @JvmField
    val a: SizeMode = SizeMode.Exact
}
