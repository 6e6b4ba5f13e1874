/*
 * Callable action tied to a player. When MediaUtils.isFirstOnly accepts the pair (artistQuery's id
 * matches the current item's id, the player is playing), it toggles playback. Otherwise it starts
 * a new EllavanRadioQueue built from the artist's metadata.
 */
package app.ui.media

import androidx.compose.runtime.State as j3

import api.ArtistDetail

import com.talvito.ellavan.playback.queues.EllavanRadioQueue

import app.cast.PlayerViewModel

import mappers.toMediaMetadata

import app.paging.MediaMetadata

import app.playback.ui.MediaUtils

class ArtistRadioAction(
    val artistQuery: ArtistDetail,
    val artist: PlayerViewModel,
    val artistId: String,
    val currentQueue: j3<MediaMetadata?>
) : () -> Unit {
    override fun invoke() {
        // If currentQueue holds null, its id is null, so the first flag is true only when
        // artistQuery.id is null as well.
        if (MediaUtils.isFirstOnly(
                artistQuery.id == currentQueue.value?.id,
                artist.isPlaying.value
            )
        ) {
            artist.togglePlayback()
        } else {
            // The queue's source string is "artist:" followed by artistId; for example, artistId
            // "x1" gives "artist:x1". The player's service is passed along with it.
            artist.playQueue(
                EllavanRadioQueue.song(
                    toMediaMetadata(artistQuery),
                    artist.service,
                    "artist:$artistId"
                )
            )
        }
    }
}
