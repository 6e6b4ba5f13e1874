// x0.v8_2 -> androidx.compose.material3.SwitchDefaults (a = IconSize, the size of an icon in a switch's thumb, as a float of dp)
package x0

import androidx.compose.material3.SwitchDefaults

object v8_2 {
    @JvmField val a: Float = SwitchDefaults.IconSize.value
}
