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
import androidx.navigation.NavHostController
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.genre.MusicRepository
import app.prefs.HomeCache
import app.prefs.HomeViewModel2
import app.search.SectionTitle
import app.ui2.LoadingShimmer
import app.ui2.RadioStartAction
import com.talvito.ellavan.R
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The home tab (route "home"): the sections of [HomeViewModel2] (quick picks, keep listening, forgotten favourites,
 * and the catalog's songs, albums, artists and playlists), each a title over its items' names, shown as the view
 * model's state fills in. Each section's title is the code's own app.search.SectionTitle (written from HomeContent's
 * calls): a tap opens the section whole, "home_see_all/<section>" ([HomeSeeAllScreen]). The code's own home screen
 * takes this place once it is in the build: its list content is app.ui2.HomeContent (music, radio, video and podcast
 * sections), the composable that feeds it is missing from the code (HomeSectionsKt.HomeScreen, which SectionContent
 * calls, is the podcasts screen, app.ui2.PodcastsScreen).
 *
 * The view model is built with the arguments the Hilt view-model component gives it (SwitchingProvider case 16: the
 * application context, the database, SyncUtils and the catalog repository of the singleton component) while that
 * component is not in the build.
 */
@Composable
fun HomeTabScreen(navController: NavHostController) {
    val context = LocalContext.current.applicationContext
    val viewModel: HomeViewModel2 = viewModel(factory = viewModelFactory { initializer { homeViewModel(context) } })
    val state by viewModel.uiState.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        // Below the top bar and above the tabs and mini player: the main screen's player-aware insets, plus a margin.
        contentPadding = LocalPlayerAwareWindowInsets.current.add(WindowInsets(16.dp, 16.dp, 16.dp, 16.dp)).asPaddingValues(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // SectionTitle's kinds: 10 quick picks, 3 keep listening, 4 forgotten favourites, 7 albums, 5 artists, 2 playlists.
        section({ SectionTitle(navController, 10) }, state.quickPicks.map(::entryTitle), state.quickPicks)
        section({ SectionTitle(navController, 3) }, state.keepListening.map(::entryTitle), state.keepListening)
        section({ SectionTitle(navController, 4) }, state.forgottenFavorites.map(::entryTitle), state.forgottenFavorites)
        section({ PlainTitle(R.string.songs) }, state.songs.map { it.title })
        section({ SectionTitle(navController, 7) }, state.albums.map { it.title })
        section({ SectionTitle(navController, 5) }, state.artists.map { it.title })
        section({ SectionTitle(navController, 2) }, state.playlists.map { it.title })
        // The code's own loading item (HomeContent adds it last, below every section).
        if (state.isLoading) item(key = "loading_shimmer") { LoadingShimmer() }
    }
}

/**
 * The route "home_see_all/{section}" (its screen is not in the build: ScreenSectionsKt's TabContent, pending, reads
 * stores the code does not hold): the names of the section's items of the last home load, HomeCache, whole.
 */
@Composable
fun HomeSeeAllScreen(section: String) {
    val snapshot by HomeCache.state.collectAsState()
    val titles = when (section) {
        "quick-picks" -> snapshot.quickPicks.map(::entryTitle)
        "keep-listening" -> snapshot.keepListening.map(::entryTitle)
        "forgotten-favorites" -> snapshot.forgottenFavorites.map(::entryTitle)
        "featured-albums" -> snapshot.albums.map { it.title }
        "featured-artists" -> snapshot.artists.map { it.title }
        "featured-playlists" -> snapshot.playlists.map { it.title }
        else -> emptyList()
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = LocalPlayerAwareWindowInsets.current.add(WindowInsets(16.dp, 16.dp, 16.dp, 16.dp)).asPaddingValues(),
    ) {
        if (titles.isEmpty()) item { Text(stringResource(R.string.home_see_all_empty)) }
        items(titles) { Text(it, style = MaterialTheme.typography.bodyLarge) }
    }
}

/**
 * A section: its title, then one line per item; nothing when it has no items. A long press on a library entry opens
 * its menu; a tap on a library song runs the code's RadioStartAction through the player connection (the song playing
 * now toggles, any other starts its radio queue).
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.section(title: @Composable () -> Unit, titles: List<String>, entries: List<LibraryEntry>? = null) {
    if (titles.isEmpty()) return
    item { title() }
    if (entries == null) items(titles) { Text(it, style = MaterialTheme.typography.bodyLarge) }
    else itemsIndexed(titles) { i, title ->
        val menuState = LocalMenuState.current
        val player = LocalPlayerConnection.current
        val mediaMetadata = player?.mediaMetadata?.collectAsState()
        val entry = entries[i]
        val onClick = if (player != null && mediaMetadata != null && entry is SongItem) RadioStartAction(entry, player, mediaMetadata) else ({})
        val onLongClick = { app.ui.openItemMenu(menuState, null, entry) }
        Text(title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick))
    }
}

@Composable
private fun PlainTitle(titleRes: Int) {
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
