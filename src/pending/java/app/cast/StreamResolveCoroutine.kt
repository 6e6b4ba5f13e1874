/*
 * Runs one lookup or action for a song id on a MusicService, chosen by an integer variant, and
 * returns the result as Any?.
 */
package app.cast

import app.artist.StreamResolver
import com.talvito.ellavan.playback.MusicService
import flow.firstValue
import app.settings.AutoMode

internal class StreamResolveCoroutine(
    // Picks which lookup or action invoke performs; values 0 through 10.
    private val variant: Int,
    private val service: MusicService,
    private val songId: String,
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> firstValue(
                service.database().observeSongMeta(songId)
            )
            1 -> service.resolveSong(songId)
            // Variants 2, 3, 7 and 8 all start playback of the song and return Unit rather than a
            // value.
            2, 3, 7, 8 -> {
                service.playSong(songId, null)
                Unit
            }
            // Variant 4 always resolves at AutoMode.HIGH, while 5 uses the service's current
            // autoMode.
            4 -> StreamResolver.resolve(songId, AutoMode.HIGH, service.connectivityManager)
            5 -> StreamResolver.resolve(songId, service.autoMode, service.connectivityManager)
            6 -> {
                // Only the song's video id, or null when there is none.
                val id = firstValue(
                    service.database().dao.observeSongDetails(songId)
                )?.song?.videoId
                id
            }
            // Variant 9 returns the full details; 10 and any other value fall through to the song
            // record.
            9 -> firstValue(
                service.database().dao.observeSongDetails(songId)
            )
            else -> firstValue(
                service.database().dao.observeSongRecord(songId)
            )
        }
    }
}
