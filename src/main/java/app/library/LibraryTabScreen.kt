@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.library

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.CompositionLocalProvider
import app.core4.LocalPlayerAwareWindowInsets
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.library2.LibraryScreen
import app.settings.ContentType
import app.ui.UiComponentsKt
import com.talvito.ellavan.R

/**
 * The library tab (route "library"), missing from the code and written from the parts it joins: the library's state
 * ([CoroutineLaunchSpec]) picks the list it shows. While LIBRARY, the code's cards screen (LibraryScreen) under a row
 * of the content types whose list the code holds (the code's ChipRow): Songs is LibraryScreenHost; albums, artists
 * and playlists are LibraryLists' hosts; each list's close button (LibraryFilterAction) brings the cards back.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibraryTabScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior) {
    val contentType = rememberSaveable { mutableStateOf(ContentType.LIBRARY) }
    val libraryState = remember(contentType) { CoroutineLaunchSpec(contentType) }
    val insets = LocalPlayerAwareWindowInsets.current
    when (libraryState.contentType) {
        ContentType.SONGS -> LibraryScreenHost(navController, LibraryFilterAction(libraryState, 0) as () -> Unit)
        ContentType.ALBUMS -> LibraryAlbumsHost(navController, LibraryFilterAction(libraryState, 1) as () -> Unit)
        ContentType.ARTISTS -> LibraryArtistsHost(navController, LibraryFilterAction(libraryState, 2) as () -> Unit)
        ContentType.PLAYLISTS -> LibraryPlaylistsHost(navController, LibraryFilterAction(libraryState, 3) as () -> Unit)
        // The chip row stands below the top bar; the cards below it keep the insets' other sides.
        else -> Column(Modifier.fillMaxSize().windowInsetsPadding(insets.only(WindowInsetsSides.Top))) {
            UiComponentsKt.ChipRow(
                listOf(
                    ContentType.SONGS to stringResource(R.string.songs), ContentType.ALBUMS to stringResource(R.string.albums),
                    ContentType.ARTISTS to stringResource(R.string.artists), ContentType.PLAYLISTS to stringResource(R.string.playlists),
                ), null,
                { type: ContentType -> libraryState.contentType = type },
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(vertical = 4.dp), 0L, null, null, true, currentComposer, 0, 0,
            )
            CompositionLocalProvider(LocalPlayerAwareWindowInsets provides insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)) {
                Box(Modifier.weight(1f)) { LibraryScreen(navController, scrollBehavior) }
            }
        }
    }
}
