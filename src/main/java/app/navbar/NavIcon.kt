package app.navbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.library.NavItem

/**
 * A bottom-bar tab's icon slot (a composable lambda, `(Composer, Int) -> Unit`), written from its one call in the
 * tabs (ComposeContentLambda kind 13): kind 1 draws [tab]'s selected icon while [selected], else its icon.
 */
class NavIcon(
    private val selected: Boolean,
    private val tab: NavItem,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 1) error("NavIcon: no kind $kind")
        val content: @Composable () -> Unit = {
            Icon(painterResource(if (selected) tab.selectedIconRes else tab.iconRes), contentDescription = null)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
