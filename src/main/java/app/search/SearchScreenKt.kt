@file:JvmName("SearchScreenKt")
package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.core4.LocalMenuState
import app.innertube.LogEvent
import app.prefs.LibraryScope
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.openItemMenu
import com.obdenix.innertube.models.YTItem
import com.talvito.ellavan.R

/**
 * The filter chips of the results (the search filters' order, ContentFilter's: songs, videos, artists, albums,
 * playlists, podcasts), then the catalog's episodes; each id is a filter of `MusicRepository.browseFiltered`.
 */
internal val searchFilters = listOf(
    R.string.filter_songs to "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D",
    R.string.videos to "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D",
    R.string.filter_artists to "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D",
    R.string.filter_albums to "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D",
    R.string.filter_playlists to "EgeKAQQoAEABagoQAxAEEAoQCRAF",
    R.string.filter_podcasts to "ellavan_podcast",
    R.string.filter_episodes to "ellavan_episode",
)

/** The query a search field holds: its text trimmed, or null when nothing is left (a blank query is not searched). */
fun extractQuery(state: MutableState<String>): String? = state.value.trim().takeIf { it.isNotEmpty() }

/**
 * The results of one search (route `search/{query}`, view model [LibraryScope]): the filter chips (none chosen:
 * the results in sections; a chip: that kind's list, asked of the catalog again), then the results; a tap plays a
 * song or opens the item (SearchResultClick), a long press opens its menu. Back with a chip chosen goes back to
 * the sections (LibraryScope.close, as ServiceCallbackAction kinds 0-3 do).
 */
@Composable
fun SearchScreen(navController: NavHostController, viewModel: LibraryScope) {
    val event by viewModel.currentEvent.collectAsState()
    val summary by viewModel.summaryPage.collectAsState()
    val filtered by viewModel.filteredResults.collectAsState()
    val error by viewModel.error.collectAsState()
    val filter = event?.id
    val filterState = remember { mutableStateOf<String?>(null) }
    filterState.value = filter
    val player = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    val playing = player?.mediaMetadata?.collectAsState()
    BackHandler(enabled = filter != null) { viewModel.close() }
    // Below the top bar (the search bar) and above the tabs and the mini player, as the code's screens lay out.
    val insets = LocalPlayerAwareWindowInsets.current
    Column(Modifier.fillMaxSize().windowInsetsPadding(insets.only(WindowInsetsSides.Top))) {
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for ((label, id) in searchFilters) {
                FilterChip(
                    selected = filter == id,
                    // A chosen chip tapped again goes back to the sections.
                    onClick = { viewModel.currentEvent.value = if (filter == id) null else LogEvent(id) },
                    label = { Text(stringResource(label)) },
                )
            }
        }
        val sections: List<Pair<String?, List<YTItem>>>? = if (filter == null) {
            summary?.summaries?.map { section -> section.title to section.items.filterIsInstance<YTItem>() }
        } else {
            filtered[filter]?.let { listOf(null to it.items) }
        }
        when {
            sections == null && error != null -> Message(stringResource(R.string.no_results_found))
            sections == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            sections.all { it.second.isEmpty() } -> Message(stringResource(R.string.no_results_found))
            else -> LazyColumn(Modifier.fillMaxSize().testTag("searchResults"), contentPadding = insets.only(WindowInsetsSides.Bottom).asPaddingValues()) {
                for ((title, items) in sections) {
                    if (items.isEmpty()) continue
                    if (title != null) item(key = "title_$title") {
                        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp, 12.dp))
                    }
                    items(items.size, key = { "${title}_${items[it].id}" }) { index ->
                        val item = items[index]
                        val info = MediaInfo.of(item) ?: return@items
                        MediaListItem(
                            info,
                            isActive = playing?.value?.id == item.id,
                            onClick = {
                                if (player != null) {
                                    SearchResultClick(viewModel, item, index, navController, player, filterState, playing!!).invoke()
                                }
                            },
                            onMenu = { openItemMenu(menuState, navController, item) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Message(text: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { Text(text) }
}
