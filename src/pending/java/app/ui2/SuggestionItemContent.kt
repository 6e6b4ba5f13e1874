/*
 * Renders one row of a lazy song list by index: it picks the song, marks it active when its id
 * matches the current metadata, and hands SongListItem a modifier carrying the long-click and
 * click callbacks. Both callbacks are kept in remembered slots and rebuilt only when the inputs
 * they capture change.
 */
package app.ui2
import e2.a

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.DialogState
import components.SongListItem
import kotlinx.coroutines.CoroutineScope
import app.paging.MediaMetadata
import app.cast.PlayerViewModel
import youtube.SongItem
import e2.a

// Item content of a song list: long click opens the menu, click plays the song.
@Suppress("UNCHECKED_CAST")
class SuggestionItemContent(
    private val songs: List<SongItem>,
    private val mediaMetadata: MediaMetadata?,
    private val haptic: e2.a_2,
    private val dialogState: DialogState,
    private val navController: k8.y_2,
    private val player: Boolean,
    private val playerViewModel: PlayerViewModel,
    private val title: String,
    private val scope: CoroutineScope,
    private val sheetState: Boolean,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = if (changed and 6 == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Likewise for index: 32 when it changed, 16 when not; the skip check below combines both
        // parameters' bits.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            // index comes from the lazy list and must be below songs.size.
            val song = songs[index]
            // Must stay paired with endReplaceGroup at the end of this branch; the skip branch
            // opens no group.
            composer.startReplaceGroup(-783931306)
            // Active depends only on the id match, not on whether playback is running.
            val isActive = mediaMetadata?.id == song.id
            // The menu callback is remembered before the click callback; the slot order must stay
            // the same on every pass.
            val menuInvalid = composer.changedInstance(haptic) or composer.changed(dialogState) or
                composer.changedInstance(song) or composer.changedInstance(navController) or composer.changed(player)
            var onLongClick = composer.rememberedValue()
            if (menuInvalid || onLongClick === Composer.Empty) {
                val action = ShowSongMenuAction(haptic, dialogState, song, navController, player)
                composer.updateRememberedValue(action)
                onLongClick = action
            }
            val openMenu = onLongClick as () -> Unit
            // A new title or song rebuilds the click action, so it plays with the values shown
            // now.
            val playInvalid = composer.changedInstance(playerViewModel) or composer.changed(title) or
                composer.changedInstance(song)
            var onClick = composer.rememberedValue()
            if (playInvalid || onClick === Composer.Empty) {
                onClick = PlaySongAction(playerViewModel, title, song)
                composer.updateRememberedValue(onClick)
            }
            val playSong = onClick as () -> Unit
            SongListItem(
                song,
                d0.c_2s.a(itemScope, v.n_2.o(Modifier, false, openMenu, playSong, 239)),
                scope,
                false,
                null,
                1.0f,
                isActive,
                sheetState,
                false,
                null,
                false,
                false,
                false,
                composer,
                199680,
                0,
                7952,
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
