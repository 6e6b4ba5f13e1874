// No library class: R8 merged app helpers into this name: `v` is the app's whitelist filter over innertube items
// (keeps the items one of whose artists is on the artist whitelist held in AppDatabase); M is
// com.obdenix.innertube.InnerTube.parseCookieString; C, D, F, T are the app's media3 Player helpers
// (current metadata, the queue's windows in play order and the current one's place in it, play/pause); R is the
// repeat button's icon for a repeat mode.
package io.ktor.network.sockets

import androidx.media3.common.C as MediaC
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.database.migration.AppDatabase
import app.extensions.currentMetadata
import app.paging.MediaMetadata
import com.obdenix.innertube.InnerTube
import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.YTItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object p_2 {
    /** The [items] whose artist (or, for an artist, itself) is whitelisted; [extra] ids count as whitelisted too. */
    @JvmStatic
    suspend fun v(items: List<YTItem>, database: AppDatabase, extra: Collection<String>? = null): List<YTItem> {
        val allowed = withContext(Dispatchers.IO) { database.filterItems().first() }.mapTo(HashSet()) { it.artistId }
        extra?.let { allowed.addAll(it) }
        return items.filter { item ->
            val ids = when (item) {
                is SongItem -> item.artists.mapNotNull { it.id }
                is AlbumItem -> item.artists.orEmpty().mapNotNull { it.id }
                is ArtistItem -> listOf(item.id)
                is PlaylistItem -> listOfNotNull(item.author?.id)
                else -> emptyList()
            }
            ids.any { it in allowed }
        }
    }

    /** The cookie string as name to value (the callers ask it for "SAPISID": a signed-in session). */
    @JvmStatic
    fun M(cookie: String?): Map<String, String> = InnerTube.parseCookieString(cookie)

    /** The app metadata of the player's current item. */
    @JvmStatic
    fun C(player: Player): MediaMetadata? = player.currentMetadata

    /** The queue's windows in play order (the shuffle order while shuffle is on). */
    @JvmStatic
    fun F(player: Player): List<Timeline.Window> {
        val timeline = player.currentTimeline
        if (timeline.isEmpty) return emptyList()
        val shuffle = player.shuffleModeEnabled
        val windows = ArrayList<Timeline.Window>(timeline.windowCount)
        var index = timeline.getFirstWindowIndex(shuffle)
        while (index != MediaC.INDEX_UNSET) {
            windows.add(timeline.getWindow(index, Timeline.Window()))
            index = timeline.getNextWindowIndex(index, Player.REPEAT_MODE_OFF, shuffle)
        }
        return windows
    }

    /** The place of the current item in [F]'s play order, or -1. */
    @JvmStatic
    fun D(player: Player): Int {
        val timeline = player.currentTimeline
        if (timeline.isEmpty) return -1
        val shuffle = player.shuffleModeEnabled
        var place = 0
        var index = timeline.getFirstWindowIndex(shuffle)
        while (index != MediaC.INDEX_UNSET) {
            if (index == player.currentMediaItemIndex) return place
            place++
            index = timeline.getNextWindowIndex(index, Player.REPEAT_MODE_OFF, shuffle)
        }
        return -1
    }

    /** Play/pause: an idle player is prepared and an ended one starts over before it plays. */
    @JvmStatic
    fun T(player: Player) {
        if (player.playWhenReady) {
            player.pause()
            return
        }
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
        player.play()
    }

    /** The repeat button's icon for a player repeat mode (1 = repeat one), as QueueSheetContent picks it. */
    @JvmStatic fun R(repeatMode: Int): Int = if (repeatMode == 1) com.talvito.ellavan.R.drawable.repeat_one else com.talvito.ellavan.R.drawable.repeat
}
