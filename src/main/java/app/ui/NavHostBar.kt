package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The top bar a tab screen draws over its list (the library tab): its title, scrolled away with the tab's scroll
 * behaviour ([filterContent], the top-level one the NavHost hands the tab). The bar shows no back arrow on a tab;
 * [navController] is the screen's own, the bar's caller passing it along.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavHostBar(
    title: @Composable () -> Unit,
    navController: NavController,
    filterContent: TopAppBarScrollBehavior,
) {
    TopAppBar(title = title, scrollBehavior = filterContent, colors = appTopBarColors())
}
