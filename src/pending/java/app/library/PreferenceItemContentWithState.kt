/*
 * Builds one album item lambda chosen by index, with a click handler from OpenEpisodesAction that
 * also receives modeState. Indices 0 and 2 yield LazyItemScope rows drawing AlbumListItem, while 1
 * and any other index yield LazyGridItemScope tiles drawing AlbumGridItem. The returned Any must
 * be cast by the caller to the lambda type that fits the index.
 */
package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.db.entities.AlbumDetails
import app.ui.AlbumGridItem
import app.ui.AlbumListItem
import app.ui2.OpenEpisodesAction

/**
 * modeState is a key of remember, so passing a different State object rebuilds the click handler,
 * while a change of value inside the same State object does not.
 */
internal fun PreferenceItemContentWithState(
    settings: NavController,
    modeState: State<*>,
    sheetState: AlbumDetails,
    index: Int
): Any {
    // when is used as an expression here, so the last line of each branch is the function's
    // result.
    return when (index) {
        0 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings, modeState) { OpenEpisodesAction(settings, modeState, 2) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            content
        }

        1 -> {
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings, modeState) { OpenEpisodesAction(settings, modeState, 3) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            content
        }

        2 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings, modeState) { OpenEpisodesAction(settings, modeState, 4) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            content
        }

        else -> {
            // Any index other than 0–2, including negatives, builds this grid tile.
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings, modeState) { OpenEpisodesAction(settings, modeState, 5) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            content
        }
    }
}
