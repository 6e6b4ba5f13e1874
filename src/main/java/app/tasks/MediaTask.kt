package app.tasks

import com.talvito.ellavan.playback.MusicService

/**
 * A task the cast loader runs off the main thread, picked by [kind]. Kind 3: the relay URL of a
 * song's stream for the connected receiver ([a] the service, [b] the song id, [c] its stream URL);
 * the stream URL itself when no relay URL can be made.
 */
class MediaTask(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val kind: Int,
) {
    operator fun invoke(): Any? = when (kind) {
        3 -> {
            val service = a as MusicService
            val streamUrl = c as String
            service.relayStreamUrl(b as String, streamUrl) ?: streamUrl
        }
        else -> throw IllegalArgumentException("MediaTask kind $kind")
    }
}
