// x0.r4_2 -> androidx.compose.material3.NavigationDrawerItemDefaults (a = ItemPadding)
package x0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.NavigationDrawerItemDefaults

object r4_2 {
    @JvmField val a: PaddingValues = NavigationDrawerItemDefaults.ItemPadding
}
