// e0.ks -> androidx.compose.foundation.lazy.grid.LazyGridItemScope's static animateItem$default (a), for the Kotlin callers of e0.k.a: a typealias (e0.k) cannot hold statics
package e0

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier

object ks {
    @JvmStatic fun a(scope: LazyGridItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
}
