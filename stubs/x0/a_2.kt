// x0.a_2 -> androidx.compose.material3.AlertDialogDefaults (a = TonalElevation as a raw Dp)
package x0

import androidx.compose.material3.AlertDialogDefaults

object a_2 {
    @JvmField val a: Float = AlertDialogDefaults.TonalElevation.value
}
