// kotlinx.coroutines.flow.SharingStarted.Companion: `b` is Lazily (declared after Eagerly), `a(mask)` is
// WhileSubscribed$default with the stop timeout R8 folded in dropped from the call (5 s, as the app's other lists keep).
package pi

import kotlinx.coroutines.flow.SharingStarted

object z0_2 {
    @JvmField
    val b: SharingStarted = SharingStarted.Lazily

    @JvmStatic
    fun a(@Suppress("UNUSED_PARAMETER") mask: Int): SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
