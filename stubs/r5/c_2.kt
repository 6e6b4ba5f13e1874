// r5.c_2 -> androidx.lifecycle.compose.LocalLifecycleOwnerKt (a = LocalLifecycleOwner)
package r5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object c_2 {
    @JvmField val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
