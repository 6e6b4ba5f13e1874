package app.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.talvito.ellavan.R

/**
 * A settings screen's back arrow (missing, written from its call in SettingsScreen.kt): goes up; it answers to
 * [focusRequester], and focus moves down from it to [next] (the screen's first row).
 */
@Composable
fun BackNavigationIcon(navController: NavController, focusRequester: FocusRequester, next: FocusRequester) {
    IconButton(
        onClick = { navController.navigateUp() },
        modifier = Modifier.focusRequester(focusRequester).focusProperties { down = next },
    ) {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }
}
