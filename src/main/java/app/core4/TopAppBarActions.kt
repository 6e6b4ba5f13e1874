/*
 * Draws the top app bar's action buttons for the current screen. It reads the route from the
 * back-stack entry held in userState. On home it shows history and search, and on artists,
 * podcasts and kid zone it shows a refresh button bound to a view model owned by that entry. A
 * now-playing button always follows; it expands playerState in scope and carries its own focus
 * requester and focus order.
 */
package app.core4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.DetailComponents
import com.talvito.ellavan.R
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.player2.expand
import app.library.PlaylistNavigationAction
import app.settings.SettingValueProvider
import app.shared.RefreshAction
import app.ui2.ArtistsTab
import app.ui2.HomeTab
import app.ui2.KidZoneTab
import app.ui2.PodcastsTab
import app.ui2.ViewModelLaunchAction
import app.prefs.KidZoneViewModel
import app.prefs.LibraryViewModel
import app.prefs.LibraryViewModel3
import app.ui.FastScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class TopAppBarActions(private val showHistory: Boolean,
                              private val host: NavHostController,
                              private val onSearch: (Boolean) -> Unit,
                              private val scope: CoroutineScope,
                              private val playerState: FastScrollState,
                              private val playRequester: FocusRequester,
                              private val userState: MutableState<NavBackStackEntry?>,
                              private val focusRequesterOne: FocusRequester,
                              private val focusRequesterTwo: FocusRequester,
                              private val focusRequesterThree: FocusRequester,
) {
    @Composable
    public operator fun RowScope.invoke() {
        // A null entry or destination gives a null route, which matches no branch, leaving only
        // the now-playing button.
        val route = userState.value?.destination?.let { it.route as String? }
        val homeTab = HomeTab.home

        if (route == "home") {
            if (showHistory) {
                DetailComponents.TextButton(
                    R.drawable.history,
                    stringResource(R.string.history),
                    onClick = PlaylistNavigationAction(host, 6)
                )
            }
            // Search is shown on home whether or not showHistory is set.
            DetailComponents.TextButton(
                R.drawable.search,
                stringResource(R.string.search),
                onClick = SettingValueProvider(9, onSearch, false)
            )
        }

        val artistsTab = ArtistsTab.artists
        if (route == "artists") {
            if (userState.value != null) {
                // The view model is owned by the current back-stack entry rather than the
                // activity, so its lifetime follows that destination.
                val artistsViewModel:LibraryViewModel3 = hiltViewModel<LibraryViewModel3>(userState.value!!)

                DetailComponents.TextButton(
                    R.drawable.sync,
                    stringResource(R.string.refresh_artists),
                    onClick = RefreshAction(artistsViewModel, 9)
                )
            }
        }

        val podcastsTab = PodcastsTab.podcastsTab
        if (route == "podcasts") {
            if (userState.value != null) {

                val podcastsViewModel = hiltViewModel<LibraryViewModel>(userState.value!!)
                DetailComponents.TextButton(
                    R.drawable.sync,
                    stringResource(R.string.refresh_podcasts),
                    onClick = ViewModelLaunchAction(podcastsViewModel, 2)
                )
            }
        }

        val kidZoneTab = KidZoneTab.kidZone
        if (route == "kid_zone") {
            if (userState.value != null) {
                // Kid zone gets its view model through plain viewModel instead of hiltViewModel,
                // and reuses the refresh-artists label.
                val kidZoneViewModel = viewModel(KidZoneViewModel::class.java, userState.value!!)
                DetailComponents.TextButton(
                    R.drawable.sync,
                    stringResource(R.string.refresh_artists),
                    onClick = RefreshAction(kidZoneViewModel, 10)
                )
            }
        }

        // Now-playing is drawn on every route, after any route-specific buttons.
        val state = playerState
        // playRequester lets other code move focus onto this button, and FocusOrderAction with
        // kind 0 sets where focus goes from it.
        DetailComponents.TextButton(
            R.drawable.play,
            stringResource(R.string.now_playing),
            onClick = { scope.launch { state.animateTo() } },
            Modifier
                .focusRequester(playRequester)
                .focusProperties(
                    FocusOrderAction(focusRequesterOne, focusRequesterTwo,focusRequesterThree, 0)
                )
        )
    }
}

// The code's click actions (PlaylistNavigationAction, SettingValueProvider, ViewModelLaunchAction) are raw Java
// Function0s: the button runs them as its click.
@Composable
private fun DetailComponents.TextButton(iconRes: Int, contentDescription: String, onClick: Function0<*>, modifier: Modifier = Modifier) =
    TextButton(iconRes, contentDescription, { onClick.invoke() }, modifier)

/** The now playing button's "animate the player to its screen": the sheet expands. */
private fun FastScrollState.animateTo() = expand()
