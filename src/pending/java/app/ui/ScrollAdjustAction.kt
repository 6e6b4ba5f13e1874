package app.ui

import d0.a
import d0.k

/**
 * Scrolls a lazy list to [targetIndex]. Variant 0 runs a default-priority scroll to the
 * item and ignores failures; otherwise the list scrolls to the item and then centers it
 * in the viewport with a 1500 ms animation when it is more than 10 px off center.
 */
class ScrollAdjustAction(
    val pager: androidx.compose.foundation.lazy.LazyListState,
    val targetIndex: Int,
    val variant: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (variant == 0) {
            try {
                // Any failure of the default-priority scroll is caught and dropped, so the caller
                // gets no error.
                pager.b(v.m1_2.Default, d0.w_2(pager, targetIndex, null, 0))
            } catch (e: Exception) {
            }
            return
        }
        d0.a0_2s.j(pager, targetIndex)
        // Center the target item in the viewport if it is visible
        val visible = pager.h().k as Iterable<*>
        val target = visible.firstOrNull { (it as d0.r_2).a == targetIndex } as d0.r_2?
        if (target != null) {
            val start = pager.h().m - pager.h().l
            // The viewport center is the start offset plus half of the end offset minus the start
            // offset; for example, 0 and 1000 give 500.
            val center = pager.h().l + (start / 2)
            val itemCenter = target.o + (target.p / 2)
            val delta = (itemCenter - center).toFloat()
            // An item within 10 px of center is left where it is, so no tiny animation runs.
            if (kotlin.math.abs(delta) > 10f) {
                val brief = t.c_2.s(1500, 6, null)
                x.n_2.i(pager, delta, brief)
            }
        }
    }
}
