package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.talvito.ellavan.R

/**
 * A top bar's navigation icon, by kind (the shrinker merged the screens' icon lambdas). Kind 20 (WebViewScreen, the
 * `login` route) and kind 10 (the creator list, `statuses`): the back arrow, leaving the screen with navigateUp.
 */
class NavigationIconContent(private val navController: NavController, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            10, 20 -> IconButton(onClick = { navController.navigateUp() }) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
            }
            else -> error("NavigationIconContent: no kind $kind")
        }
    }
}
