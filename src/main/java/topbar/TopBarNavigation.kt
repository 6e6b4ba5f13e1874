package topbar

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.talvito.ellavan.R

/**
 * The top bar's navigation slot of a page (a composable lambda, `(Composer, Int) -> Unit`). Kind 8: the back button,
 * reached by [navigationRequester]; moving down from it goes to the page's content ([contentRequester]).
 */
class TopBarNavigation(
    private val navController: NavController,
    private val navigationRequester: FocusRequester,
    private val contentRequester: FocusRequester,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 8) error("TopBarNavigation: no kind $kind")
        val content: @Composable () -> Unit = {
            IconButton(
                onClick = { navController.navigateUp() },
                modifier = Modifier.focusRequester(navigationRequester).focusProperties { down = contentRequester },
            ) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
