package app.navbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.library.NavItem

/**
 * A bottom-bar tab's label slot (a composable lambda, `(Composer, Int) -> Unit`), written from its one call in the
 * tabs (ComposeContentLambda kind 13): kind 0 shows [tab]'s title.
 */
class NavLabel(
    private val tab: NavItem,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 0) error("NavLabel: no kind $kind")
        val content: @Composable () -> Unit = { Text(stringResource(tab.titleRes)) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
