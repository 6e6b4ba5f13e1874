package app.details

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.library.LibraryArtistsHost
import app.prefs.ToggleMode
import lowered.Fm

/**
 * The library's artists list in the lowered form ComposeSwitchLambda kind 17 calls it (navController, onDeselect, the
 * artists' view model, composer, changed): app.library.LibraryArtistsHost.
 */
@Suppress("UNUSED_PARAMETER")
fun ToggleModeScreen(navController: NavHostController, onDeselect: () -> Unit, viewModel: ToggleMode, composer: Composer, changed: Int) =
    Fm.run(composer) { LibraryArtistsHost(navController, onDeselect, viewModel) }
