/*
 * Draws an icon button with the back-arrow drawable and no content description; a tap calls
 * navigateUp on the given controller, moving up one destination.
 */
package app.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.talvito.ellavan.R

/** The back arrow of SettingsScreenKt2's top bar (missing). */
@Composable
fun NavigateBackButton(navController: NavController) {
    IconButton({ navController.navigateUp() }) { Icon(painterResource(R.drawable.arrow_back), contentDescription = null) }
}
