/*
 * Bundles many unrelated UI event handlers into one function object. Each instance stores an
 * integer kind and two untyped values, and invoke casts them to the types that kind expects before
 * acting. The actions include launching view-model jobs, filling a search field, navigating,
 * opening item menus, starting a station queue and opening a web playlist. Nothing checks the
 * types when an instance is built, so a mismatched target or payload only fails with a
 * ClassCastException when the callback runs. Every kind outside 0 to 19 falls through to browse
 * navigation.
 */
package app.ui.content

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.cast.PlayerViewModel as PlayerConnection
import app.db.entities.Podcast
import app.db.entities.SearchHistoryEntry
import app.db.entities.Song
import app.db.entities.SongEntity
import app.nav.DialogController
import app.nav.Routes
import app.online.AlbumItem
import app.online.PlaylistItem
import app.prefs.BrowseItem
import app.prefs.CollectionViewModel
import app.prefs.DownloadsViewModel
import app.prefs.EntityJob
import app.prefs.HomeViewModel
import app.settings.Selections
import app.status.Download
import app.status.DownloadItem
import app.ui.dialogs.MenuContent
import app.ui.filters.FilterOption
import app.ui.items.AlbumRow
import app.ui.items.TrackRow
import app.ui.DialogState as MenuState
import app.ui.screens.ScreenHost
import app.util.Links
import com.talvito.ellavan.playback.queues.StationQueue
import com.talvito.ellavan.search.EllavanStation
import composable.ComposableBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.RouteController
import richtext.RangeFactory
import textfield.FieldValue
import textfield.Listener

// Zero-argument callback that runs the action chosen by `kind` on `target` and `payload`.
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {

    /**
     * This builds kind 7, which passes the item to the callback.
     */
    constructor(onSelect: (DownloadItem) -> Unit, item: DownloadItem) : this(7, onSelect, item)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                val entity = payload as SongEntity
                // The entity job is launched on the IO dispatcher and is not awaited.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = EntityJob(viewModel, entity, null, 7) as suspend CoroutineScope.() -> Unit,
                )
            }
            1 -> (target as ScreenHost).post(androidx.compose.runtime.g_2(payload as SearchHistoryEntry, 2))
            2 -> {
                val query = (payload as SearchHistoryEntry).query
                // The caret is placed at the end of the query, collapsed; for example, "abc" gives
                // the range 3..3.
                val length = query.length
                (target as (Any?) -> Any?).invoke(FieldValue(query, RangeFactory.of(length, length), 4))
            }
            // The list is read from the state when the callback runs, not when it is built, so
            // later changes to the state are encoded.
            3 -> (target as Listener).invoke(Selections.encode((payload as MutableState<*>).value as List<*>))
            4 -> (target as (Any?) -> Any?).invoke(payload as FilterOption)
            5 -> {
                val viewModel = target as DownloadsViewModel
                val download = payload as Download
                // No dispatcher is given, so this job runs in the default context of
                // viewModelScope rather than on IO as in kinds 0 and 18.
                viewModel.viewModelScope.launch(
                    block = EntityJob(viewModel, download, null, 9) as suspend CoroutineScope.() -> Unit,
                )
            }
            // The flag is set to true before the dialog is shown, so it already reads true while
            // show runs.
            6 -> {
                (payload as MutableState<Boolean>).value = true
                (target as DialogController).show(true)
            }
            7 -> (target as (DownloadItem) -> Unit).invoke(payload as DownloadItem)
            8 -> {
                val row = target as TrackRow
                val id = row.metadata.id
                val menu = payload as MenuState
                // Kind 9 builds the same menu for album rows, passing 1 here instead of 0.
                val content = MenuContent(0, id, row)
                menu.show(ComposableBlock(content, true, 1965297563))
            }
            9 -> {
                val row = target as AlbumRow
                val id = row.id
                val menu = payload as MenuState
                val content = MenuContent(1, id, row)
                menu.show(ComposableBlock(content, true, 1575492570))
            }
            // Browse navigation passes false here, while the fallback branch for unknown kinds
            // passes true.
            10 -> Routes.openBrowse(target as RouteController, (payload as AlbumItem).id, false)
            // The route is "online_playlist/" followed by the playlist id.
            11 -> RouteController.navigate(target as RouteController, "online_playlist/" + (payload as PlaylistItem).id)
            12 -> (target as (Song) -> Unit).invoke(payload as Song)
            13 -> {
                val connection = target as PlayerConnection
                // The station queue is bound to the connection's own scope.
                connection.playQueue(StationQueue((payload as EllavanStation).id, connection.scope))
            }
            // Kinds 14 and 15 pass only the id string to the callback, not the whole item.
            14 -> (target as (String) -> Unit).invoke((payload as DownloadItem).id)
            15 -> (target as (String) -> Unit).invoke((payload as Podcast).id)
            16 -> {
                val viewModel = target as CollectionViewModel
                val song = payload as Song
                // The toggle is a direct repository call made on the calling thread, with no
                // coroutine, unlike the podcast job in kind 18.
                viewModel.repository.toggle(song.id)
            }
            17 -> Routes.openPodcast(target as RouteController, (payload as Podcast).id)
            18 -> {
                val viewModel = target as CollectionViewModel
                val podcast = payload as Podcast
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = EntityJob(viewModel, podcast, null, 3) as suspend CoroutineScope.() -> Unit,
                )
            }
            // Only a leading "MPSP" is removed, and an id without it is used unchanged. For
            // example, "MPSPabc" gives list=abc.
            19 -> Links.open(
                target as Context,
                "https://music.youtube.com/playlist?list=" + (payload as Podcast).id.removePrefix("MPSP"),
            )
            else -> Routes.openBrowse(target as RouteController, (payload as BrowseItem).id, true)
        }
        // Every branch returns Unit, whatever the called function returns.
        return Unit
    }
}
