// d0.r_2 -> androidx.compose.foundation.lazy.LazyListItemInfo (a = index, k = key)
package d0

import androidx.compose.foundation.lazy.LazyListItemInfo

typealias r_2 = LazyListItemInfo

val LazyListItemInfo.a: Int get() = index
val LazyListItemInfo.k: Any get() = key
