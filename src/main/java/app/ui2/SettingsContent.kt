package app.ui2

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.prefs.SettingsViewModel
import app.ui.MediaInfo
import app.ui.MediaListItem
import com.talvito.ellavan.R
import lowered.Fm

/**
 * The catalog's community playlists ([SettingsViewModel]'s rows), in the lowered form ComposeSwitchLambda kind 13 calls
 * it (navController, scrollBehavior, view model, composer, changed); missing from the code, written from that call and
 * the view model: a list under the explore screens' top bar, a row opens the playlist's page, and a spinner shows until
 * the catalog answers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun SettingsContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: SettingsViewModel, composer: Composer, changed: Int) =
    Fm.run(composer) {
        val state by viewModel.uiState.collectAsState()
        ExploreList(stringResource(R.string.playlists), navController, scrollBehavior) {
            if (state.rows.isEmpty()) loadingItem()
            items(state.rows, key = { it.id }) { row ->
                val info = MediaInfo(MediaInfo.Kind.PLAYLIST, row.id, row.title, row.subscribers, row.thumbnail, "online_playlist/${row.id}", emptyList(), null)
                MediaListItem(info, onClick = { navController.navigate(info.route!!) })
            }
        }
    }
