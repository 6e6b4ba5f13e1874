package app.actions

import androidx.compose.runtime.Composer
import app.ui.ItemMenu
import app.ui.MediaInfo

/**
 * The song menu as lowered callers reach it: the song (a library row or an online item), the play event it
 * was opened from, the navigator, the playlist entry and online playlist id it belongs to, the dismiss
 * action, whether it comes from the cache, then the caller's composer, changed bits and default mask.
 * It shows the song's header and entries (view its album, each artist, share); an entry runs [onDismiss].
 */
object DialogKt {
    @JvmStatic
    fun showSongMenu(
        song: Any?, event: Any?, navigator: Any?, playlistSong: Any?, playlistBrowseId: String?, onDismiss: Function0<*>?,
        isFromCache: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val info = MediaInfo.of(song) ?: return
        lowered.Fm.run(composer) { ItemMenu(info, navigator) { onDismiss?.invoke() } }
    }

    /** The song menu under the name the history rows call it by. */
    @JvmStatic
    fun showItemDialog(
        song: Any?, event: Any?, navigator: Any?, playlistSong: Any?, playlistBrowseId: String?, onDismiss: Function0<*>?,
        isFromCache: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = showSongMenu(song, event, navigator, playlistSong, playlistBrowseId, onDismiss, isFromCache, composer, changed, defaults)
}
