/*
 * Renders one saved status inside the player's crossfade on a full-size black box. The target is
 * cast to StatusDownload, and its kind picks one of three views: centred text, a video surface
 * bound to the shared ExoPlayer, or an AsyncImage of its media URI. The video branch only attaches
 * and detaches the player's surface. Loading and starting playback happen elsewhere on the same
 * player, and isPlaying only decides whether the spinner shows. A null target leaves just the
 * black box.
 */
package app.player

import android.content.Context
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.status.StatusDownload
import coil3.compose.AsyncImage

/**
 * The saved-status player's media (kind 0, the content of its crossfade over the shown status): a text status's
 * text, a video on [player] (a spinner until it plays, [isPlaying]), else the saved image.
 */
class StatusPlayerContent(
    private val context: Context,
    private val player: ExoPlayer,
    private val isPlaying: MutableState<Any?>,
    private val completed: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(target: Any?, composer: Composer, changed: Int) {
        // A target that is not a StatusDownload makes the cast throw; null is allowed and falls to
        // the empty branch.
        val status = target as StatusDownload?
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                when {
                    status == null -> Unit
                    // A text status shows its body, falling back to the caption and then to an
                    // empty string.
                    status.kind == "text" -> Text(
                        text = status.textBody ?: status.caption.orEmpty(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.padding(32.dp),
                    )
                    // Any kind other than "text" or "video" falls through to the image branch
                    // below.
                    status.kind == "video" -> {
                        // The factory hands the new SurfaceView to the player and onRelease takes
                        // it back, so the player does not keep a surface after the view leaves
                        // composition.
                        AndroidView(
                            factory = { viewContext -> SurfaceView(viewContext).also { player.setVideoSurfaceView(it) } },
                            onRelease = { player.clearVideoSurfaceView(it) },
                            modifier = Modifier.fillMaxSize(),
                        )
                        // Only a value of exactly true hides the spinner; because the state is
                        // typed Any?, null or any other value keeps it shown.
                        if (isPlaying.value != true) CircularProgressIndicator(color = Color.White)
                    }
                    else -> AsyncImage(
                        model = status.mediaUri,
                        contentDescription = status.caption,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
        // The caller's changed flags are dropped and 0 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
