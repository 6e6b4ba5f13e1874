package app.core4

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.genre.MusicRepository
import app.prefs.HomeViewModel2
import com.talvito.ellavan.R
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The home tab (route "home"): the sections of [HomeViewModel2] (quick picks, keep listening, forgotten favourites,
 * and the catalog's songs, albums, artists and playlists), each a title over its items' names, shown as the view
 * model's state fills in. The code's own home screen takes this place once it is in the build: its list content is
 * app.ui2.HomeContent (music, radio, video and podcast sections), the composable that feeds it is missing from the code
 * (HomeSectionsKt.HomeScreen, which SectionContent calls, is the podcasts screen, app.ui2.PodcastsScreen).
 *
 * The view model is built with the arguments the Hilt view-model component gives it (SwitchingProvider case 16: the
 * application context, the database, SyncUtils and the catalog repository of the singleton component) while that
 * component is not in the build.
 */
@Composable
fun HomeTabScreen() {
    val context = LocalContext.current.applicationContext
    val viewModel: HomeViewModel2 = viewModel(factory = viewModelFactory { initializer { homeViewModel(context) } })
    val state by viewModel.uiState.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        // Below the top bar and above the tabs and mini player: the main screen's player-aware insets, plus a margin.
        contentPadding = LocalPlayerAwareWindowInsets.current.add(WindowInsets(16.dp, 16.dp, 16.dp, 16.dp)).asPaddingValues(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (state.isLoading) item { LinearProgressIndicator(Modifier.padding(vertical = 8.dp)) }
        section(R.string.quick_picks, state.quickPicks.map(::entryTitle), state.quickPicks)
        section(R.string.keep_listening, state.keepListening.map(::entryTitle), state.keepListening)
        section(R.string.forgotten_favorites, state.forgottenFavorites.map(::entryTitle), state.forgottenFavorites)
        section(R.string.songs, state.songs.map { it.title })
        section(R.string.albums, state.albums.map { it.title })
        section(R.string.artists, state.artists.map { it.title })
        section(R.string.playlists, state.playlists.map { it.title })
    }
}

/** A section: its title, then one line per item; nothing when it has no items. A long press on a library entry opens its menu. */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.section(titleRes: Int, titles: List<String>, entries: List<LibraryEntry>? = null) {
    if (titles.isEmpty()) return
    item { SectionTitle(titleRes) }
    if (entries == null) items(titles) { Text(it, style = MaterialTheme.typography.bodyLarge) }
    else itemsIndexed(titles) { i, title ->
        val menuState = LocalMenuState.current
        val onLongClick = { app.ui.openItemMenu(menuState, null, entries[i]) }
        Text(title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.combinedClickable(onClick = {}, onLongClick = onLongClick))
    }
}

@Composable
private fun SectionTitle(titleRes: Int) {
    Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 12.dp))
}

/** The name a library entry shows: a song's or album's title, a playlist's or artist's name. */
private fun entryTitle(entry: LibraryEntry): String = when (entry) {
    is SongItem -> entry.song.title
    is Album -> entry.title
    is AlbumDetails -> entry.playlist.name
    is GlanceElement -> entry.artist.name
    else -> entry.tag
}

/** HomeViewModel2 from the singleton component's providers (SwitchingProvider case 16). */
internal fun homeViewModel(context: Context): HomeViewModel2 {
    val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return HomeViewModel2(
        context,
        component.databaseProvider.get() as AppDatabase,
        component.connectivityHelperProvider.get() as SyncUtils,
        component.searchEngineProvider.get() as MusicRepository,
    )
}
