package app.ui2

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.genre.PodcastGenreSection
import app.prefs.ErrorState2
import app.prefs.HomeViewModel5
import app.prefs.LoadedState2
import app.prefs.SearchActions
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.appTopBarColors
import app.ui.media.playOnline
import app.ui.openItemMenu
import app.ui.showGenres
import com.obdenix.innertube.models.PodcastItem
import com.talvito.ellavan.R
import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import ui.GenreListViewModel

// The explore screens over the catalog's genres: the genres list (route `genres`), a genre's page (`genre/{genreId}`,
// GenreScreen as the code's restart lambda ContentLayoutBinder calls it), the podcast genres (`podcast_genres`, the
// sections GenreListItem draws); ContentScreens holds a podcast genre's shows and a genre's albums or singles.

/** The explore screens' top bar: the title and the back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExploreTopBar(title: String, navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) { Icon(painterResource(R.drawable.arrow_back), contentDescription = null) }
        },
        colors = appTopBarColors(),
        scrollBehavior = scrollBehavior,
    )
}

/** A screen of the explore area: its top bar over its list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExploreList(title: String, navController: NavController, scrollBehavior: TopAppBarScrollBehavior, content: LazyListScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        ExploreTopBar(title, navController, scrollBehavior)
        LazyColumn(Modifier.weight(1f).nestedScroll(scrollBehavior.nestedScrollConnection), content = content)
    }
}

internal fun LazyListScope.loadingItem() = item(key = "loading") {
    CircularProgressIndicator(Modifier.padding(24.dp))
}

internal fun LazyListScope.errorItem(onRetry: () -> Unit) = item(key = "error") {
    TextButton(onClick = onRetry, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.retry)) }
}

private fun LazyListScope.sectionTitle(key: String, title: String) = item(key = key) {
    Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.fillMaxWidth().padding(16.dp))
}

/** The catalog's genres as chips (GenreSection's showGenres); a chip opens the genre's page. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenresScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: GenreListViewModel = hiltViewModel()) {
    val genres by viewModel.genres.collectAsState()
    val error by viewModel.error.collectAsState()
    ExploreList(stringResource(R.string.genres), navController, scrollBehavior) {
        val list = genres
        when {
            list != null -> item(key = "genres") {
                val ids = list.associate { it.title to it.id }
                showGenres(ArrayList(list.map { it.title }), { title -> navController.navigate("genre/" + Uri.encode(ids[title] ?: title)) }, title = null, hideTopSpacer = true)
            }
            error != null -> item(key = "error") { Text(error?.message ?: "", Modifier.padding(16.dp)) }
            else -> loadingItem()
        }
    }
}

/**
 * One genre's page ([SearchActions]): its title, albums and singles (a tap opens the album), songs (a tap plays the song
 * and the catalog's queue after it; more songs load from the next offset) and videos.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenreScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: SearchActions = hiltViewModel()) {
    val player = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val state by viewModel.uiState.collectAsState()
    val loaded = state as? LoadedState2
    ExploreList(loaded?.page?.header?.title.orEmpty(), navController, scrollBehavior) {
        when (val current = state) {
            is LoadedState2 -> {
                for ((key, albums) in listOf(R.string.albums to current.page.albums, R.string.singles to current.page.singles)) {
                    if (albums.isEmpty()) continue
                    item(key = "albums$key") {
                        Column {
                            // The title opens the whole section (AlbumSinglesAction: kind 0 albums, 1 singles).
                            val seeAll = AlbumSinglesAction(navController, viewModel, if (key == R.string.albums) 0 else 1)
                            Row(Modifier.fillMaxWidth().clickable { seeAll.invoke() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(stringResource(key), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                                Icon(painterResource(R.drawable.arrow_forward), contentDescription = null)
                            }
                            LazyRow {
                                items(albums, key = { it.id }) { album ->
                                    val info = MediaInfo.of(album)!!
                                    MediaGridItem(info, onClick = { navController.navigate(info.route!!) }, onMenu = { openItemMenu(menuState, navController, album) })
                                }
                            }
                        }
                    }
                }
                for ((title, songs) in listOf("songs" to current.songs, "videos" to current.videos)) {
                    if (songs.isEmpty()) continue
                    item(key = title) {
                        Text(stringResource(if (title == "songs") R.string.songs else R.string.videos), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
                    }
                    items(songs, key = { title + it.id }) { song ->
                        MediaListItem(MediaInfo.of(song)!!, onClick = { playOnline(player, song) }, onMenu = { openItemMenu(menuState, navController, song) })
                    }
                }
                val next = current.nextOffset
                if (next != null) {
                    // The end of the list loads the songs from the next offset, as it comes into view.
                    item(key = "more") {
                        CircularProgressIndicator(Modifier.padding(16.dp))
                        LaunchedEffect(next) {
                            if (!current.loadingMore) {
                                viewModel.uiState.value = current.copy(loadingMore = true)
                                viewModel.loadMore(next)
                            }
                        }
                    }
                }
            }
            ErrorState2 -> errorItem { viewModel.reset() }
            else -> loadingItem()
        }
    }
}

/** A podcast genre's name, as GenreListItem reads the catalog's genre summaries. */
internal val EllavanPodcastGenreSummary.name: String get() = title

/** A genre chip's long press in the podcast genre sections (GenreListItem); the code holds nothing more for it. */
internal fun selectGenre(@Suppress("UNUSED_PARAMETER") id: String) = Unit

/** GenreListItem's long-press handler: the reference to [selectGenre]. */
internal val GenreSelectionHandler = ::selectGenre

/** The podcast genres as chip sections (GenreListItem): one untitled section, the feed's catalog having no kinds; a chip opens the genre's shows. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastGenresScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: HomeViewModel5 = hiltViewModel()) {
    val genres by viewModel.feedFlow.collectAsState()
    val sections = if (genres.isEmpty()) emptyList() else listOf(PodcastGenreSection(null, genres))
    ExploreList(stringResource(R.string.genres), navController, scrollBehavior) {
        if (sections.isEmpty()) loadingItem()
        itemsIndexed(sections) { index, section ->
            GenreListItem(section, index, navController).invoke(this, currentComposer, 0)
        }
    }
}

/** What a catalog podcast show's row shows: its title, author and episode count; a tap opens its page. */
fun podcastInfo(show: PodcastItem) = MediaInfo(
    MediaInfo.Kind.PODCAST, show.id, show.title, listOfNotNull(show.author?.name, show.episodeCountText).joinToString(" • ").ifEmpty { null },
    show.thumbnail, "online_podcast/${show.id}", emptyList(), show.shareLink,
)

