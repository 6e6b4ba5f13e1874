package app.ui2

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed as gridItemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavController
import app.core4.LocalScreenInsets
import app.db.entities.GlanceElement
import app.playback.ui.MediaUtils
import app.prefs.KidZoneViewModel
import app.settings.ViewMode
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.MediaListItem

/**
 * The kid zone tab (route kid_zone), missing from the code and written from its parts: the whitelist's kid-zone
 * artists ([KidZoneViewModel.artists]) under the code's section header (SectionContent4 kind 0, whose button switches
 * list and grid), or the code's empty text (LibraryItemContent kinds 1 and 0, over an empty query: this screen has no
 * search); a tap on an artist opens its page, as on the artists tab.
 */
@Composable
fun KidZoneScreen(navController: NavController, viewModel: KidZoneViewModel) {
    // SectionContent4 takes the list as a MutableState.
    val artists = remember { mutableStateOf(viewModel.artists.value) }
    LaunchedEffect(viewModel) { viewModel.artists.collect { artists.value = it } }
    val viewMode = remember { KidZoneViewModeState(ViewMode.LIST) }
    val itemFocus = remember { FocusRequester() }
    val header = remember { SectionContent4(viewMode, FocusRequester(), FocusRequester(), itemFocus, artists) }
    val query = remember { mutableStateOf("") }
    val open = { artist: GlanceElement -> MediaUtils.openArtist(navController, artist.artist.id, false) }
    fun first(index: Int) = if (index == 0) Modifier.focusRequester(itemFocus) else Modifier
    val padding = LocalScreenInsets.current.asPaddingValues()
    if (viewMode.value == ViewMode.LIST) {
        LazyColumn(contentPadding = padding) {
            item(key = "header") { header.invoke(currentComposer, 0) }
            if (artists.value.isEmpty()) item(key = "empty_placeholder") { LibraryItemContent(query, 1).invoke(this, currentComposer, 0) }
            itemsIndexed(artists.value, key = { _, artist -> artist.artist.id }) { index, artist ->
                MediaListItem(MediaInfo.of(artist)!!, first(index), onClick = { open(artist) })
            }
        }
    } else {
        LazyVerticalGrid(GridCells.Fixed(3), contentPadding = padding) {
            item(key = "header", span = { GridItemSpan(maxLineSpan) }) { header.invoke(currentComposer, 0) }
            if (artists.value.isEmpty()) {
                item(key = "empty_placeholder", span = { GridItemSpan(maxLineSpan) }) { LibraryItemContent(query, 0).invoke(this, currentComposer, 0) }
            }
            gridItemsIndexed(artists.value, key = { _, artist -> artist.artist.id }) { index, artist ->
                MediaGridItem(MediaInfo.of(artist)!!, first(index), onClick = { open(artist) })
            }
        }
    }
}
