/*
 * Supplies the player's audio sink by overriding the base factory's hook; the sink is built from
 * the service and given a custom processor chain.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cast
import bg.c

import android.content.Context
import com.talvito.ellavan.playback.MusicService

/** Builds the audio sink with a custom audio processor chain. */
class CachedMediaSourceFactory(val service: MusicService) : j6.l_2(service) {
    override fun a(context: Context): androidx.media3.exoplayer.audio.AudioSink {
        val builder: l6.t_2 = l6.t_2(service)
        // The chain has no extra processors; the second l6.f0_2 argument works out to 20 000 / 2
        // 000 000 = 0.01.
        builder.c = androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain(
            arrayOf<androidx.media3.common.audio.AudioProcessor>(),
            l6.f0_2(2_000_000L, 20_000L.toFloat() / 2_000_000L, 0, 256.toShort()),
            a6.k(),
        )
        return builder.a()
    }

}
