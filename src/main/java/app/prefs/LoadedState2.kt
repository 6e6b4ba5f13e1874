/*
 * Holds one loaded search page: its page info, songs, videos, the next offset and whether more is
 * loading.
 */
package app.prefs

import app.genre.PageInfo
import app.items.SongItem as Song

data class LoadedState2(
    val page: PageInfo,
    val songs: List<Song>,
    val videos: List<Song>,
    val nextOffset: Int?,
    val loadingMore: Boolean,
) : SearchUiState {
    override fun toString(): String =
        "Loaded(page=$page, songs=$songs, videos=$videos, nextOffset=$nextOffset, loadingMore=$loadingMore)"
}
