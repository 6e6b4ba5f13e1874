/*
 * Forwards each reported video size to updateAspectRatio with videoSizeState.
 */
package app.player2

import androidx.compose.runtime.t2_2

class VideoSizeListener(
    val videoSizeState: t2_2,
) : z5.r0_2 {
    override fun a(videoSize: z5.n1_2) {
        updateAspectRatio(videoSizeState, videoSize)
    }
}
