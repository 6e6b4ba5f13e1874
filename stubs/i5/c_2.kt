// androidx.glance.layout.Alignment (its companion's Center).
package i5

import androidx.glance.layout.Alignment

object c_2 {
    @JvmField
    val d: Alignment = Alignment.Center
}
