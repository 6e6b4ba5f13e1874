// d0.c0_2 -> androidx.compose.foundation.lazy.LazyListStateKt (a = rememberLazyListState())
package d0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import lowered.Fm

object c0_2 {
    /**
     * The starting index and offset are always zero here.
     */
    @JvmStatic fun a(composer: Composer): LazyListState = Fm.get(composer) { rememberLazyListState() }
}
