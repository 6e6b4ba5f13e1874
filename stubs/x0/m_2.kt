// x0.m_2 -> androidx.compose.material3.BadgeKt (b = BadgedBox(badge, modifier, content))
package x0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object m_2 {
    /** BadgedBox(badge, modifier, content); the two slots are the caller's composable lambdas over BoxScope, a null modifier the plain one */
    @JvmStatic fun b(badge: Any, modifier: Modifier?, content: Any, composer: Composer, changed: Int) = Fm.run(composer) {
        BadgedBox(badge as @Composable BoxScope.() -> Unit, modifier ?: Modifier, content = content as @Composable BoxScope.() -> Unit)
    }
}
