/*
 * Feeds a lazy grid the songs of one section, filtered to SongItem and de-duplicated, with keys,
 * content types and item content all indexing the same filtered list.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.ui.DialogState
import lazyitems.ContentTypeAt
import lazykeys.KeyAt
import pages.SectionData
import app.cast.PlayerViewModel
import youtube.SongItem

// Songs of a section laid out in a LazyHorizontalGrid, each id shown once.
class HorizontalGridContent(
    private val section: SectionData,
    private val gridItemWidth: Float,
    private val haptic: e2.a_2,
    private val dialogState: DialogState,
    private val navController: k8.y_2,
    private val mediaMetadata: State<*>,
    private val player: PlayerViewModel,
    private val isPlaying: State<*>,
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // Non-song entries are dropped and, for repeated ids, only the first occurrence stays; for
        // example [song a, another entry, song b, song a] gives [a, b] and a count of 2.
        val songs = section.items
            .filterIsInstance<SongItem>()
            .distinctBy { it.id }
        gridScope.items(
            songs.size,
            key = KeyAt(25, ItemKey(1), songs),
            contentType = ContentTypeAt(7, songs),
            itemContent = j1.g_2(
                SectionSongContent(songs, gridItemWidth, haptic, dialogState, navController, mediaMetadata, player, isPlaying),
                true,
                -1117249557,
            ),
        )
    }
}
