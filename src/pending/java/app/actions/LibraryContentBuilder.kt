/*
 * Builds two content blocks for a list scope. The first is a PlaylistHeaderContent made from the
 * source callback, view model, album, context and selection state. The second is a
 * ThemeSettingsContent that receives nearly every constructor argument. Both are wrapped by j1.g_2
 * and handed to d0.i_2s.r, header first.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.t2_2
import app.settings.PlaylistHeaderContent
import app.db.entities.Album
import kotlinx.coroutines.CoroutineScope
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.ui.ThemeSettingsContent
import app.database.migration.AppDatabase

class LibraryContentBuilder(
    val source: () -> Unit,
    val navigator: PlayerViewModel,
    val playlistRepository: Album,
    val context: Context,
    val selectedState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val viewModel: DownloadController,
    val coroutineScope: CoroutineScope,
    val imageLoader: k8.y_2,
    val searchState: MutableState<Any?>,
    val listScope: CoroutineScope,
    val database: AppDatabase,
    val refreshState: MutableState<Any?>,
    playlistState: MutableState<Any?>,
    val dataState: State<Any?>,
    val transactionAction: t2_2,
) : (d0.i_2) -> Unit {
    /**
     * The incoming MutableState is kept under the read-only State type, so this class only reads
     * it; ThemeSettingsContent receives this same object.
     */
    val playlistState: State<Any?> = playlistState

    override fun invoke(scope: d0.i_2) {
        val playlistHeaderContent = PlaylistHeaderContent(source, navigator, playlistRepository, context, selectedState, 4)
        d0.i_2s.r(scope, null, j1.g_2(playlistHeaderContent, true, -450043412), 3)
        val themeSettingsContent = ThemeSettingsContent(source, navigator, filterState, viewModel, coroutineScope, playlistRepository, imageLoader, searchState, listScope, database, selectedState, refreshState, playlistState, dataState, transactionAction)
        d0.i_2s.r(scope, null, j1.g_2(themeSettingsContent, true, -2036469099), 3)
    }
}
