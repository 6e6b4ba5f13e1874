// f0.h0_2 -> androidx.compose.foundation.pager.PagerStateKt (b = rememberPagerState(initialPage, pageCount))
package f0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import lowered.Fm

object h0_2 {
    /**
     * Unlike the library, this stub always starts the pager at page offset fraction zero.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(initialPage: Int, pageCount: Function0<*>, composer: Composer): PagerState =
        Fm.get(composer) { rememberPagerState(initialPage) { (pageCount as () -> Int).invoke() } }
}
