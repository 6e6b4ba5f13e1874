// p1.o_2 -> androidx.compose.ui.Modifier.Companion (b: the empty Modifier that a call's modifier chain starts from)
package p1

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField val b: Modifier = Modifier
}
