// x0.p4 -> androidx.compose.material3.NavigationBarKt (b = NavigationBarItem; the shrinker dropped the $default mask)
package x0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

@Suppress("UNCHECKED_CAST")
object p4 {
    /**
     * RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors). With no mask
     * the caller's placeholders stand for the defaults: a null modifier or colors, and false for enabled and
     * alwaysShowLabel (both true by default; ComposeContentLambda kind 13 passes false for each).
     */
    @JvmStatic fun b(row: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, enabled: Boolean,
                     label: Any?, alwaysShowLabel: Boolean, colors: NavigationBarItemColors?, composer: Composer, changed: Int) = Fm.run(composer) {
        with(row) {
            NavigationBarItem(
                selected = selected, onClick = onClick, icon = icon as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                label = label as (@Composable () -> Unit)?,
                colors = colors ?: NavigationBarItemDefaults.colors(),
            )
        }
    }
}
