// u0.o_2 -> the R8-merged `() -> T` lambda class of the Compose libraries (kind 16 = { mutableStateOf(false) }, the init of a rememberSaveable flag)
package u0

import androidx.compose.runtime.mutableStateOf

/** Only the kind callers build: 16, a new `false` state. */
class o_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> mutableStateOf(false)
        else -> error("u0.o_2: no kind $kind")
    }
}
