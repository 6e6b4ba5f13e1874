// androidx.lifecycle.viewmodel.CreationExtras.Empty (t5.a_2.b)
package t5

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
