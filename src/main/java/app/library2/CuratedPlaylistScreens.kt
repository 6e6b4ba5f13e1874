package app.library2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.prefs.HomeViewModel3
import app.ui2.CuratedPlaylistNavigation
import com.talvito.ellavan.R
import com.talvito.ellavan.search.EllavanCuratedPlaylist

/**
 * The app's curated playlists (route `ellavan_playlists`; the code navigates to it from the home screen's
 * "Ellavan playlists" row, and holds its view model, HomeViewModel3, but not the screen): one row per playlist of the
 * catalog, a tap opens it (CuratedPlaylistNavigation, route `ellavan_playlist/{playlistId}`: the chart screen).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratedPlaylistsScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: HomeViewModel3) {
    val playlists by viewModel.state.collectAsState()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 96.dp)) {
        item(key = "title") { Text(stringResource(R.string.ellavan_playlists), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(16.dp)) }
        items(playlists.filterIsInstance<EllavanCuratedPlaylist>(), key = { it.id }) { playlist ->
            @Suppress("UNCHECKED_CAST")
            val open = CuratedPlaylistNavigation(navController, playlist, 0) as () -> Unit
            ListItem(
                headlineContent = { Text(playlist.title) },
                supportingContent = { Text(pluralStringResource(R.plurals.n_song, playlist.trackCount, playlist.trackCount)) },
                modifier = Modifier.clickable(onClick = open),
            )
        }
    }
}
