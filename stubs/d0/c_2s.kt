// d0.c_2s -> androidx.compose.foundation.lazy.LazyItemScope's static $default helpers (a = animateItem, b = fillParentMaxSize), for the Kotlin callers of d0.c_2.a/b: a typealias (d0.c_2) cannot hold statics
package d0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

object c_2s {
    /** animateItem() with every spec at its default */
    @JvmStatic fun a(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }

    @JvmStatic fun a(scope: LazyItemScope, modifier: Modifier, @Suppress("UNUSED_PARAMETER") unused: Any?): Modifier = a(scope, modifier)

    /** Modifier.fillParentMaxSize() */
    @JvmStatic fun b(scope: LazyItemScope): Modifier = with(scope) { Modifier.fillParentMaxSize() }
}
