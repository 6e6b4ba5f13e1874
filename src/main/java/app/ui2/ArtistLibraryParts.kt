package app.ui2

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import app.db.entities.GlanceElement
import app.prefs.LibraryViewModel3
import app.prefs.ArtistSortType
import app.settings.PreferenceKeys
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ViewMode
import app.ui.DialogState
import app.ui.ItemMenu
import app.ui.KitMoreButton
import app.ui.KitScrollToTopButton
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.show
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

// The artist library's parts (HomeScreen.kt's LibraryScreen), missing from the code and written from its calls.

/** The top bar: the title and the search field ([selection]: the query that filters the artists). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ArtistsTopBar(
    viewModel: LibraryViewModel3,
    searchFocusRequester: FocusRequester,
    listFocusRequester: FocusRequester,
    focusRequester: FocusRequester,
    selection: String,
    artists: List<GlanceElement>,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.artists), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            selection, { viewModel.queryState.value = it },
            Modifier.weight(1f).focusRequester(searchFocusRequester),
            singleLine = true, placeholder = { Text(stringResource(R.string.search)) },
        )
    }
}

/**
 * The header: the artists' count, the sort (the artist sort the settings store, which LibraryViewModel3.artists follows:
 * a tap on its name picks the next, the arrow turns the direction) and the list/grid button ([viewModeState]), which
 * takes the screen's first focus.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ArtistsHeader(
    viewModeState: MutableState<ViewMode>,
    focusRequester: FocusRequester,
    searchFocusRequester: FocusRequester,
    listFocusRequester: FocusRequester,
    artists: List<GlanceElement>,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(pluralStringResource(R.plurals.n_artist, artists.size, artists.size), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        val sortType = rememberEnumPreference(PreferenceKeys.ARTIST_SORT, ArtistSortType.CREATE_DATE)
        val (descending, onDescendingChange) = rememberPreference(PreferenceKeys.ARTIST_SORT_REVERSED, true)
        TextButton({ sortType.value = ArtistSortType.entries[(sortType.value.ordinal + 1) % ArtistSortType.entries.size] }) { Text(sortType.value.name) }
        TextButton({ onDescendingChange(!descending) }) { Text(if (descending) "\u2193" else "\u2191") }
        IconButton(
            { viewModeState.value = if (viewModeState.value == ViewMode.LIST) ViewMode.GRID else ViewMode.LIST },
            Modifier.focusRequester(focusRequester).focusable(),
        ) {
            Icon(painterResource(if (viewModeState.value == ViewMode.LIST) R.drawable.grid_view else R.drawable.list), null)
        }
    }
}

/**
 * An artist of the list: a tap opens the artist (the code's ArtistOpenAction over the destination's LibraryViewModel3),
 * a long press runs [onLongClick]; [trailing] closes the row.
 */
@Composable
fun ArtistListItem(artist: GlanceElement, onLongClick: () -> Unit, trailing: @Composable () -> Unit) {
    val open = ArtistOpenAction(hiltViewModel(), artist, 0)
    MediaListItem(MediaInfo.of(artist)!!, onClick = open, onMenu = onLongClick, trailing = trailing)
}

/** An artist of the grid: a tap opens the artist (as in the list), a long press runs [onLongClick]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArtistGridItem(artist: GlanceElement, onLongClick: () -> Unit) {
    MediaGridItem(MediaInfo.of(artist)!!, onClick = ArtistOpenAction(hiltViewModel(), artist, 1), onMenu = onLongClick)
}

/** The button that scrolls the list back to the top ([onClick]) and shows the top bar again ([sliderState]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollToTopButton(sliderState: TopAppBarScrollBehavior, onClick: () -> Unit) {
    KitScrollToTopButton(true, null, 0) {
        sliderState.state.heightOffset = 0f
        onClick()
    }
}

/** The notice that the library is still syncing; its button closes it ([onDismiss]), a tap outside only if [cancelable]. */
@Composable
fun LibraryNoticeDialog(onDismiss: () -> Unit, cancelable: Boolean) {
    AlertDialog(
        onDismissRequest = { if (cancelable) onDismiss() },
        confirmButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(R.string.syncing)) },
        text = { Text(stringResource(R.string.library_artist_empty)) },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}
