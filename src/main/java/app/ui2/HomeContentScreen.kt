package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.core4.HomeTabScreen
import app.prefs.HomeViewModel3
import lowered.Fm

/**
 * The home tab in the lowered form ComposeSwitchLambda kind 16 calls it (navController, scrollBehavior, HomeViewModel3,
 * composer, changed): the gatherer of [HomeContent]'s values, app.core4.HomeTabScreen, with its curated playlists' view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun HomeContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: HomeViewModel3, composer: Composer, changed: Int) =
    Fm.run(composer) { HomeTabScreen(navController, viewModel) }
