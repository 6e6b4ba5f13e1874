// j6.p_2 -> androidx.media3.exoplayer.ExoPlayer.Builder (a = build)
package j6

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class p_2(private val context: Context) {
    /**
     * Each call makes a new Builder, so a second call returns another player, where a reused
     * ExoPlayer.Builder.build() throws.
     */
    fun a(): ExoPlayer = ExoPlayer.Builder(context).build()
}
