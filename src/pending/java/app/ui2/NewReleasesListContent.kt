/*
 * Fills a LazyListScope with the new-releases list, choosing items from the current state values
 * each time it is invoked. The constructor takes mutable state holders but keeps them as read-only
 * State, so the builder only reads them. Checks run in a fixed order: loading, then error, then
 * both lists empty, then a songs section followed by an albums section. Most items carry fixed
 * string keys, so each section appears at most once per call and keeps its identity across calls.
 */
package app.ui2

import albums.AlbumListItems
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import components.Navigator
import components.SongListItems
import details.ReleaseMessageItem
import kotlinx.coroutines.CoroutineScope
import media.ArtworkLoader
import messages.StateItemContent
import playback.PlaybackActions
import releases.NewReleasesViewModel
import services.ActionHandler
import tracking.Analytics

class NewReleasesListContent(
    isLoadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    viewModel: NewReleasesViewModel,
    albumsState: MutableState<List<*>>,
    songsState: MutableState<List<*>>,
    currentSongState: MutableState<*>,
    isPlayingState: MutableState<*>,
    actionHandler: ActionHandler,
    navigator: Navigator,
    artworkLoader: ArtworkLoader,
    analytics: Analytics,
    playbackActions: PlaybackActions,
    coroutineScope: CoroutineScope,
) : (LazyListScope) -> Unit {
    /**
     * Each field narrows its MutableState argument to State, so nothing in this class can write
     * the shared values.
     */
    val isLoadingState: State<Boolean> = isLoadingState
    val errorState: State<String?> = errorState
    val viewModel: NewReleasesViewModel = viewModel
    val albumsState: State<List<*>> = albumsState
    val songsState: State<List<*>> = songsState
    val currentSongState: State<*> = currentSongState
    val isPlayingState: State<*> = isPlayingState
    val actionHandler: ActionHandler = actionHandler
    val navigator: Navigator = navigator
    val artworkLoader: ArtworkLoader = artworkLoader
    val analytics: Analytics = analytics
    val playbackActions: PlaybackActions = playbackActions
    val coroutineScope: CoroutineScope = coroutineScope

    /**
     * Loading wins over everything else: with loading true and an error set, only the loading item
     * is emitted, and the error shows once loading turns false.
     */
    override fun invoke(scope: LazyListScope) {
        if (isLoadingState.value) {
            scope.item(content = ScreenLambdas.loadingItem)
        } else {
            val errorState = this.errorState
            val error = errorState.value
            val viewModel = this.viewModel
            if (error != null) {
                // The error item gets the error State holder and the view model, not the message
                // read just above.
                val errorContent = StateItemContent(29, viewModel, errorState)
                scope.item(
                    key = "new_release_error",
                    content = composableLambdaInstance(2060954475, true, errorContent) as @Composable LazyItemScope.() -> Unit,
                )
            } else {
                val albumsState = this.albumsState
                val albumsEmpty = albumsState.value.isEmpty()
                val songsState = this.songsState
                // The message item appears only when both lists are empty; with one song and no
                // albums, only the songs section is shown.
                if (albumsEmpty && songsState.value.isEmpty()) {
                    val emptyContent = ReleaseMessageItem(viewModel, 28)
                    scope.item(
                        key = "new_release_empty",
                        content = composableLambdaInstance(1626990794, true, emptyContent) as @Composable LazyItemScope.() -> Unit,
                    )
                } else {
                    val songsEmpty = songsState.value.isEmpty()
                    if (!songsEmpty) {
                        scope.item(key = "new_release_songs_title", content = ScreenLambdas.songsTitleItem)
                        // The whole song list goes into a single lazy item rather than one item
                        // per song.
                        val songsContent = SongListItems(
                            songsState, currentSongState, isPlayingState, actionHandler, navigator, artworkLoader,
                            analytics, playbackActions, 3,
                        )
                        scope.item(
                            key = "new_release_songs_list",
                            content = composableLambdaInstance(-693777699, true, songsContent) as @Composable LazyItemScope.() -> Unit,
                        )
                        // This spacer follows the songs list whenever songs exist, even if no
                        // albums section comes after it.
                        scope.item(content = ScreenLambdas.sectionSpacerItem)
                    }
                    // Reads the albums list again instead of reusing albumsEmpty; both read the
                    // same State in one call.
                    if (!albumsState.value.isEmpty()) {
                        scope.item(key = "new_release_albums_title", content = ScreenLambdas.albumsTitleItem)
                        val albumsContent = AlbumListItems(
                            albumsState, currentSongState, isPlayingState, actionHandler, navigator, artworkLoader,
                            coroutineScope,
                        )
                        scope.item(
                            key = "new_release_albums_list",
                            content = composableLambdaInstance(-1152269420, true, albumsContent) as @Composable LazyItemScope.() -> Unit,
                        )
                    }
                }
            }
        }
    }
}
