package app.extensions

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** Puts [items] right after the playing item (or starts a queue of them when the player has none). */
fun Player.playNext(items: List<MediaItem>) {
    addMediaItems(if (mediaItemCount == 0) 0 else currentMediaItemIndex + 1, items)
    prepare()
}

/** Appends [items] to the end of the player's queue. */
fun Player.addToQueue(items: List<MediaItem>) {
    addMediaItems(items)
    prepare()
}
