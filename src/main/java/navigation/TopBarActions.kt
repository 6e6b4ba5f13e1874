/*
 * Supplies a top bar's trailing actions as a plain function value that the bar calls with its row
 * scope, composer and changed flags. Kind 1 puts one download-icon button there, which navigates
 * to the saved statuses route.
 */
package navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.talvito.ellavan.R

/** A top bar's actions by kind; kind 1 (the creator list): a button to the saved statuses (`status_downloads`). */
class TopBarActions(private val navController: NavController, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Any other kind throws an IllegalStateException as soon as the bar composes its actions.
        if (kind != 1) error("TopBarActions: no kind $kind")
        val content: @Composable () -> Unit = {
            IconButton(onClick = { navController.navigate("status_downloads") }) {
                Icon(painterResource(R.drawable.download), contentDescription = null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
