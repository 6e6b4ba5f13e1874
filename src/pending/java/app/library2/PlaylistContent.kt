/*
 * Describes the rows of a lazy playlist screen from shared state, choosing them in a fixed order
 * on each invocation. While the loading flag is set, only a shimmer row is emitted; when no
 * playlist is present, only an error row is emitted. Otherwise it may add a header, an empty
 * placeholder, one row per entry in items and a loading-more footer, each gated by its own state.
 * Because these branches exclude each other, every fixed item key is used at most once per pass.
 */
package app.library2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.cast.PlayerViewModel
import app.coroutines.SwitchComposeLambda
import app.database.migration.AppDatabase
import app.prefs.PagingState
import app.search.TrackListContent
import app.settings.DownloadManager
import app.ui.DialogState
import app.ui2.IndexProbe
import app.ui2.QueueContent
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope

class PlaylistContent(
    val playlistState: MutableState<DownloadManager?>,
    val items: SnapshotStateList<Any?>,
    val pagingState: PagingState,
    val loadingShimmer: MutableState<Boolean>,
    val headerHidden: MutableState<Boolean>,
    val playlistInfo: PlayerViewModel,
    val tracks: MutableState<Any?>,
    val navController: k8.y_2,
    val headerState: MutableState<Any?>,
    val database: AppDatabase,
    val dialogModel: DialogState,
    val scope: CoroutineScope,
    val selectedTrack: MutableState<Any?>,
    val errorText: MutableState<String?>,
    val navigation: e2.a_2,
    val detailState: MutableState<Any?>,
    val headers: List<Any?>,
    val selectionState: MutableState<Any?>,
    val filterState: he.u_2,
    val hasMore: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val playlist = playlistState.value
        val isLoading = loadingShimmer.value as Boolean
        // Loading takes priority: even with a playlist present, nothing but the shimmer is shown.
        if (isLoading) {
            val shimmerContent = PlaylistDetailsSingletons.loadingShimmer
            listScope.item(key = "loading_shimmer", content = shimmerContent)
        } else if (playlist != null) {
            if (!(headerHidden.value as Boolean)) {
                val headerContent = j1.g_2(
                    QueueContent(
                        playlistInfo,
                        playlist,
                        tracks,
                        pagingState,
                        navController,
                        headerState,
                        database,
                        dialogModel,
                        scope,
                        selectedTrack
                    ),
                    true,
                    1105588194
                )
                listScope.item(key = "playlist_header", content = headerContent)
            }
            // tracks must hold a List, since its value is cast here and again at the footer check.
            // Example: with the header visible, empty tracks and a null errorText yield the header
            // and the placeholder. There are zero track rows, and no footer, because the footer
            // also needs a non-empty track list.
            if ((tracks.value as List<*>).isEmpty() && errorText.value == null) {
                val emptyContent = PlaylistDetailsSingletons.emptyPlaylist
                listScope.item(key = "empty_playlist", content = emptyContent)
            }
            val contentType = IndexProbe(28, items)
            val trackContent = j1.g_2(
                TrackListContent(
                    items,
                    navigation,
                    items,
                    detailState,
                    playlistInfo,
                    playlist,
                    headers,
                    pagingState,
                    selectionState,
                    selectedTrack,
                    filterState,
                    dialogModel,
                    navController
                ),
                true,
                2039820996
            )
            // A null key keys the rows by position. The row count is taken from items.size at the
            // moment this block runs.
            listScope.items(
                count = items.size,
                key = null,
                contentType = contentType,
                itemContent = trackContent
            )
            val nextKey = pagingState.nextKey
            // The footer needs all three conditions: a next page key, at least one track, and
            // hasMore set to true.
            if (nextKey != null && !(tracks.value as List<*>).isEmpty() && hasMore.value as Boolean) {
                val footerContent = PlaylistDetailsSingletons.loadingMore
                listScope.item(key = "loading_more", content = footerContent)
            }
        } else {
            // This is reached only when not loading and playlistState holds null; the error row
            // receives the paging state and the error text.
            val errorContent = j1.g_2(
                SwitchComposeLambda(7, pagingState, errorText),
                true,
                -1619716505
            )
            listScope.item(key = "error_state", content = errorContent)
        }
    }
}
