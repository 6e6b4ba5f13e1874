@file:Suppress("UNCHECKED_CAST")
package app.ui.media

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.artist.PreferenceState
import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.ui.DialogState
import com.obdenix.innertube.pages.ArtistPage
import kotlinx.coroutines.CoroutineScope
import viewmodels.ArtistViewModel

/**
 * ArtistScreen's restart lambda: composes the screen again with the same arguments ([flag] 1 after a full pass, 0
 * after the early return without a player connection; both restart the same way).
 */
@OptIn(ExperimentalMaterial3Api::class)
class ArtistScreenRestart(
    private val navController: NavHostController,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val viewModel: ArtistViewModel,
    private val changed: Int,
    private val flag: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ArtistScreen(navController, scrollBehavior, viewModel, composer, androidx.compose.runtime.v_2.U(changed or 1))
}

/**
 * The artist page's list content ([ArtistContentLambda]) under the name ArtistScreen builds it by, from the screen's
 * states as it holds them (the states of the view model's flows, the saveable "show the library" flag).
 */
fun ArtistScreenContent(
    isLoading: Boolean, artistPage: ArtistPage?, gridLayout: Boolean, showLocal: MutableState<*>, topBarOffset: Int,
    topPadding: Float, libraryArtist: MutableState<*>, density: Density, contentRequester: FocusRequester,
    menuState: DialogState, libraryAlbums: MutableState<*>, viewModel: ArtistViewModel, player: PlayerViewModel,
    unknownArtist: String, librarySongs: MutableState<*>, navController: NavHostController,
    showLibrary: PreferenceState<Boolean>, haptic: HapticFeedback, dialogState: DialogState, playbackState: MutableState<*>,
    mediaMetadata: MutableState<*>, libraryPlaylists: MutableState<*>, scope: CoroutineScope, shownCounts: n1.q_2,
    filterAvailable: Boolean,
): ArtistContentLambda = ArtistContentLambda(
    isLoading, artistPage, gridLayout, showLocal as MutableState<Boolean>, topBarOffset, topPadding, libraryArtist, density,
    contentRequester, menuState, libraryAlbums, viewModel, player, unknownArtist, librarySongs as MutableState<List<SongItem>>,
    navController, showLibrary, haptic, dialogState, playbackState, mediaMetadata, libraryPlaylists as MutableState<List<*>>,
    scope, shownCounts, filterAvailable,
)
