/*
 * Builds the content lambda a scaffold calls with its inner padding for a details screen: a
 * full-size box padded by that value, showing a loading box or a scrollbar list of detail items.
 * Every branch reads the State holders' values while composing, so the lambda switches between
 * loading and list as those values change.
 */
package app.ui2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.Navigator
import data.ScreenDetails
import details.DetailListContent
import layouts.ContentBox
import media.ArtworkLoader
import services.ActionHandler
import app.core4.LocalContentInsets
import tracking.Analytics
import widgets.ScrollbarLazyColumn

fun detailScaffoldContent(
    listState: LazyListState,
    detailsState: State<ScreenDetails?>,
    songsState: State<*>,
    albumsState: State<*>,
    actionHandler: ActionHandler,
    navigator: Navigator,
    artworkLoader: ArtworkLoader,
    analytics: Analytics,
    isLoadingState: State<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    BoxWithConstraints(Modifier.fillMaxSize().padding(paddingValues)) {
        // Both must hold: a finished load with null details still shows the loading box, and so do
        // details that arrive while loading is still true.
        if (!isLoadingState.value && detailsState.value != null) {
            // The list keeps clear of the side and bottom system bars.
            val contentPadding = LocalContentInsets.current
                .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                .asPaddingValues()
            // Keyed on the State holders and services, not on their values, so the item builder is
            // made again only when a different holder or service is passed in. It is handed the
            // holders themselves rather than values read here.
            val content = remember(detailsState, songsState, albumsState, actionHandler, navigator, artworkLoader, analytics) {
                DetailListContent(detailsState, songsState, albumsState, actionHandler, navigator, artworkLoader, analytics)
            }
            ScrollbarLazyColumn(state = listState, contentPadding = contentPadding, content = content)
        } else {
            ContentBox(modifier = Modifier.fillMaxSize(), content = ScreenLambdas.loadingBox)
        }
    }
}
