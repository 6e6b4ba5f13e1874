/*
 * Each call of this function object draws one lazy list item: it reads the current albums list,
 * pairs every entry with its MediaInfo and shows the pairs as MediaGridItem tiles in a horizontal
 * LazyRow. A tap navigates to the entry's route through navigateTo. A long press gives haptic
 * feedback and opens the entry's menu through openItemMenu, passing the raw item. Because
 * albums.value is read inside the content, a new list redraws the row.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.artist.PreferenceState
import kotlinx.coroutines.CoroutineScope

/**
 * The albums of the artist page's library view (a lazy item's body, `(LazyItemScope, Composer, Int) -> Unit`): the
 * library's entries in [albums] in a row; a tap opens one, a long press opens its menu in [menuState].
 */
class LocalAlbumsListLambda(
    private val playbackState: MutableState<*>,
    private val mediaMetadata: MutableState<*>,
    private val haptic: HapticFeedback,
    private val menuState: DialogState,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val showLibrary: PreferenceState<Boolean>,
    private val albums: MutableState<List<*>>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Raw items are kept beside their info so the menu gets the original object; items
        // MediaInfo.of cannot describe are dropped, so [an AlbumEntity, an unknown object] yields
        // one tile.
        val content: @Composable () -> Unit = {
            val entries = albums.value.mapNotNull { item -> MediaInfo.of(item)?.let { item to it } }
            LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
                // Ids must be unique within the list, since LazyRow rejects a key used twice.
                items(entries.size, key = { entries[it].second.id }) { index ->
                    val (item, info) = entries[index]
                    // Album entries carry an "album/<id>" route; a song's route is null, so
                    // tapping it opens nothing here.
                    MediaGridItem(
                        info,
                        onClick = { navigateTo(navController, info.route) },
                        onMenu = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            openItemMenu(menuState, navController, item)
                        },
                    )
                }
            }
        }
        // The content runs directly in the composer this item was given, with no changed bits set.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
