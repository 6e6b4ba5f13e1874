package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.prefs.LibraryViewModel3
import lowered.Fm

/**
 * The artist library ([LibraryScreen]) in the lowered form and under the name ComposeSwitchLambda kind 15 calls it
 * (navController, scrollBehavior, LibraryViewModel3, composer, changed).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun HomeScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: LibraryViewModel3, composer: Composer, changed: Int) =
    Fm.run(composer) { LibraryScreen(navController, scrollBehavior, viewModel) }
