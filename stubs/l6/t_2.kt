// androidx.media3.exoplayer.audio.DefaultAudioSink.Builder (l6.t_2(context); field c = the audio processor chain; a() = build())
package l6

import android.content.Context
import androidx.media3.common.audio.AudioProcessorChain
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

/** Holds what the caller sets, and builds the real sink with it. */
@androidx.annotation.OptIn(UnstableApi::class)
class t_2(private val context: Context) {
    /** The audio processor chain (the builder's setAudioProcessorChain). */
    @JvmField var c: AudioProcessorChain? = null

    /** build() */
    fun a(): AudioSink {
        val builder = DefaultAudioSink.Builder(context)
        c?.let { builder.setAudioProcessorChain(it) }
        return builder.build()
    }
}
