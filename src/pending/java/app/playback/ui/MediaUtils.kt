/*
 * Helpers for playback screens. Route builders turn a channel, artist or album id into a
 * navigation path and yield nothing for null or blank ids; the NavController push functions
 * navigate to that path and return early when no path results. The file also holds a top app bar
 * scroll behaviour and its offset reset, a fading-edge modifier, size and count formatting,
 * thumbnail URL resizing, and an effect that runs PlayerActionHandler kind 0 whenever the player
 * connection changes.
 */
package app.playback.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import api.YouTubeClient
import androidx.compose.material3.TopAppBarScrollBehavior
import com.talvito.ellavan.playback.queues.ListQueue
import components.ContentBlock
import composition.ContentLambda
import data.MusicDatabase
import io.ktor.network.sockets.v
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core4.LocalPlayerConnection
import logging.reportException
import media.toMediaItem
import app.cast.PlayerViewModel as PlayerConnection
import podcast.PodcastEpisode
import screens.Screens

val PLAY_ALL_ALBUM: ContentLambda = ContentLambda(ContentBlock(13), false, 1148278538)

@Composable
fun PlayerEffectComposable() {
    val playerConnection = LocalPlayerConnection.current
    // The handler is remembered per playerConnection, which is also the effect key, so a new
    // connection gives a new handler and restarts the effect.
    val handler = remember(playerConnection) {
        PlayerActionHandler(playerConnection, 0)
    }

    @Suppress("UNCHECKED_CAST")
    DisposableEffect(playerConnection, handler as DisposableEffectScope.() -> DisposableEffectResult)
}

fun andNot(first: Boolean, second: Boolean): Boolean = first && !second

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appBarScrollBehavior(canScroll: () -> Boolean): TopAppBarScrollBehavior {
    val state = rememberTopAppBarState()
    // Snapping uses a spring with stiffness 400 and flings use a spline-based decay. canScroll is
    // passed through unchanged.
    return TopAppBarScrollBehavior(state, spring(stiffness = 400f), rememberSplineBasedDecay<Float>(), canScroll)
}

fun onlinePodcastPath(channelUrl: String?): String? {
    return channelUrl?.takeIf { it.isNotBlank() }?.let { "online_podcast/$it" }
}

/**
 * The artist route is tried first, treating channelUrl as a podcast channel. Only when channelUrl
 * is null or blank does it fall back to channelId: for example, ("x", "") gives
 * "online_podcast/x".
 */
fun artistOrFallbackPath(channelId: String?, channelUrl: String?): String? {
    return artistRoute(channelUrl, true) ?: onlinePodcastPath(channelId)
}

fun artistRoute(channelUrl: String?, isChannel: Boolean): String? {
    val id = channelUrl?.takeIf { it.isNotBlank() } ?: return null
    // For example, "UC1" with isChannel true gives "artist/UC1?isPodcastChannel=true".
    return if (isChannel) "artist/$id?isPodcastChannel=true" else "artist/$id"
}

/**
 * Pops the back stack until a top-level screen is shown or nothing is left to pop.
 */
fun NavController.popUpToTopLevel() {
    val topLevelRoutes = Screens.entries.map { it.route }
    // The loop stops before popping the last entry, because previousBackStackEntry is null there,
    // even if no top-level route was found.
    while (previousBackStackEntry != null) {
        if (currentBackStackEntry?.destination?.route in topLevelRoutes) {
            break
        }
        popBackStack()
    }
}

fun Modifier.fadingEdge(top: Dp? = null, bottom: Dp?): Modifier =
    graphicsLayer(alpha = 0.99f).drawWithContent {
        drawContent()
        if (top != null) {
            // DstIn keeps the content only where the gradient is opaque, so the top fades from
            // invisible at y = 0 to fully shown at the top distance.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, Color.Black),
                    startY = 0f,
                    endY = top.toPx(),
                ),
                blendMode = BlendMode.DstIn,
            )
        }
        if (bottom != null) {
            // This mirrors the top fade, ending fully transparent at the bottom edge.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Black, Color.Transparent),
                    startY = size.height - bottom.toPx(),
                    endY = size.height,
                ),
                blendMode = BlendMode.DstIn,
            )
        }
    }

fun NavController.pushArtistRoute(channelUrl: String?, isChannel: Boolean) {
    val path = artistRoute(channelUrl, isChannel) ?: return
    navigate(path)
}

fun NavController.pushOnlinePodcastRoute(channelUrl: String?) {
    val path = onlinePodcastPath(channelUrl) ?: return
    navigate(path)
}

fun formatFileSize(size: Long): String {
    // The sign is split off so the thresholds compare the magnitude. Each step divides by 1024
    // with truncation when the value exceeds 900, at most five times. For example, 1,500,000 gives
    // 1464 KB, then 1 MB, so the result is "1 MB".
    val sign = if (size < 0L) "-" else ""
    var abs = Math.abs(size)
    var next: String = "B"

    if (abs > 900L) {
        abs /= 1024L
        next = "KB"
    }

    if (abs > 900L) {
        abs /= 1024L
        next = "MB"
    }

    if (abs > 900L) {
        abs /= 1024L
        next = "GB"
    }

    if (abs > 900L) {
        abs /= 1024L
        next = "TB"
    }

    if (abs > 900L) {
        abs /= 1024L
        next = "PB"
    }

    return "${sign}${abs} ${next}"
}

fun NavController.pushAlbumRoute(albumId: String?) {
    val path = albumId?.takeIf { it.isNotBlank() }?.let { "album/$it" } ?: return
    navigate(path)
}

fun formatCount(count: Int): String {
    // Thousands are grouped with the default locale's separator, e.g. 1234567 as "1,234,567" in
    // English.
    return DecimalFormat("#,###").format(count)
}

/**
 * Loads a fixed episode and starts playing it; failures of the lookup are reported.
 */
suspend fun playFeaturedEpisode(playerConnection: PlayerConnection, database: MusicDatabase) {
    // On success the items are passed to v along with database, and the first PodcastEpisode among
    // the results is played. If there is none, the function returns without playing.
    val result = YouTubeClient.queue(listOf("84mNcwGCIUE"), null)
    if (result.isSuccess) {
        val episode = v(result.getOrThrow(), database)
            .filterIsInstance<PodcastEpisode>()
            .firstOrNull() ?: return
        // Only the playQueue call switches to Dispatchers.Main; the lookup runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            playerConnection.playQueue(ListQueue(episode.title, listOf(episode.toMediaItem())))
        }
    }
    // This is also reached after a successful play, when exceptionOrNull is null. On failure the
    // exception is reported with a null first argument.
    result.exceptionOrNull()?.let { reportException(null, it) }
}

@OptIn(ExperimentalMaterial3Api::class)
suspend fun resetHeightOffset(state: TopAppBarState) {
    // heightOffset is animated from its current value back to 0, and each frame's value is written
    // into state. The animation is skipped when the offset is already 0.
    if (state.heightOffset != 0f) {
        animate(state.heightOffset, 0f) { value, _ -> state.heightOffset = value }
    }
}

fun resizeThumbnailUrl(url: String, width: Int?, height: Int?): String {
    val sizedUrl = Regex("https://(?:(?:lh3|yt3)\\.googleusercontent|yt3\\.ggpht)\\.com/.*=w(\\d+)(?:-c)?-h(\\d+).*")
        .matchEntire(url)
    // For example, a URL ending "=w120-h90" with width 400 and a null height becomes
    // "...=w400-h90-p-l90-rj".
    if (sizedUrl != null) {
        // The current size is parsed from the URL and used when width or height is null.
        val (currentWidth, currentHeight) = sizedUrl.groupValues.drop(1).map { it.toInt() }
        // Everything from the first "=w" on is replaced; a null width or height keeps the current
        // value.
        return url.split("=w")[0] + "=w" + (width ?: currentWidth) + "-h" + (height ?: currentHeight) + "-p-l90-rj"
    }

    var result = url
    // Every "=s<size>" match is replaced, e.g. "=s88" with width 240 becomes "=s240". If both
    // sizes are null, the URL is returned unchanged.
    if (url.contains(".googleusercontent.com/") || url.contains(".ggpht.com/")) {
        val sizeParam = Regex("=s(\\d+)")
        if (sizeParam.containsMatchIn(url)) {
            // The width sets the "=s" square size, falling back to the height when it is null.
            val squareSize = width ?: height
            if (squareSize != null) result = sizeParam.replace(url, "=s$squareSize")
        }
    }
    return result
}
