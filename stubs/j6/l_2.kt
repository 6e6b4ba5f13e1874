// androidx.media3.exoplayer.DefaultRenderersFactory (j6.l_2; a(context) = buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams))
package j6

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink

/**
 * A subclass that overrides the factory's audio sink under the shrunk one-parameter name `a`
 * (R8 dropped the two flags, which the library's own sink builder reads).
 */
@androidx.annotation.OptIn(UnstableApi::class)
abstract class l_2(context: Context) : DefaultRenderersFactory(context) {
    abstract fun a(context: Context): AudioSink?

    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
    ): AudioSink? = a(context)
}
