/*
 * Builds one item lambda for an album row or tile, picked by index from twelve fixed variants that
 * all show the same AlbumDetails and differ only in layout and click action. Indices 0–2 and 6–8
 * yield LazyItemScope lambdas drawing AlbumListItem. Indices 3–5, 9, 10 and any other index yield
 * LazyGridItemScope lambdas drawing AlbumGridItem. Indices 0–5 get their click handler from
 * NavigationAction, and the rest from LibraryNavigationAction.
 */
package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.db.entities.AlbumDetails
import app.search.NavigationAction
import app.ui.AlbumGridItem
import app.ui.AlbumListItem

// Item content for list items (LazyItemScope) and grid items (LazyGridItemScope), chosen by index
fun settingMenuContent(index: Int, sheetState: AlbumDetails, settings: NavController): Any {
    // Every branch returns, so nothing runs after the when; an index below 0 or above 10 falls to
    // the else branch.
    when (index) {
        0 -> {
            // The receiver type is required because animateItem() is only available inside a lazy
            // item scope. remember keyed on settings keeps the same click handler across
            // recompositions and rebuilds it only when a different NavController is passed.
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { NavigationAction(settings, 25) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            // The caller must know from the index that this is a list lambda, because the Any
            // return type carries no such check.
            return content
        }

        // This is the same row as index 0 with a different number passed to NavigationAction, so
        // any change to the row layout must be repeated in every list branch.
        1 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { NavigationAction(settings, 29) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            return content
        }

        2 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { NavigationAction(settings, 26) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            return content
        }

        // From index 3 the items become grid tiles with showSubtitle turned on.
        3 -> {
            // combinedClickable gets only onClick, so a long press adds nothing here;
            // animateItem() needs the grid scope, which is why this receiver differs from the list
            // branches.
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { NavigationAction(settings, 28) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            return content
        }

        4 -> {
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { NavigationAction(settings, 27) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            return content
        }

        5 -> {
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { NavigationAction(settings, 24) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            return content
        }

        // From index 6 the click handler comes from LibraryNavigationAction instead of
        // NavigationAction, while the layout goes back to the list row.
        6 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { LibraryNavigationAction(settings, 1) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            return content
        }

        7 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { LibraryNavigationAction(settings, 4) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            return content
        }

        8 -> {
            val content: @Composable LazyItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { LibraryNavigationAction(settings, 2) }
                AlbumListItem(sheetState, modifier.clickable(onClick = onClick).animateItem(), true)
            }
            return content
        }

        // Indices 9 and 10 are grid tiles again, laid out like indices 3–5.
        9 -> {
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { LibraryNavigationAction(settings, 3) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            return content
        }

        10 -> {
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { LibraryNavigationAction(settings, 0) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            return content
        }

        else -> {
            // This is the catch-all branch: any index outside 0–10, such as -1 or 42, builds a
            // grid tile using LibraryNavigationAction with 5.
            val content: @Composable LazyGridItemScope.() -> Unit = {
                val modifier = Modifier.fillMaxWidth()
                val onClick: () -> Unit = remember(settings) { LibraryNavigationAction(settings, 5) }
                AlbumGridItem(sheetState, modifier.combinedClickable(onClick = onClick).animateItem(), true, showSubtitle = true)
            }
            return content
        }
    }
}
