package app.player2

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.currentComposer
import app.actions.IconLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.navigation.NavController
import app.actions.ItemMenuFor
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.paging.MediaMetadata
import app.settings.BackgroundStyle
import app.ui.ExpandableState
import app.ui.FastScrollState
import app.ui.MediaInfo
import coil3.compose.AsyncImage
import shared.artworkPalette
import com.talvito.ellavan.R
import t.TrackState

/*
 * PlayerScreen's helpers that the code calls and does not hold, written from its calls: the sheet state read as
 * the player's (expanded, progress, expand), the mini player shown while the sheet is collapsed, the player's menu,
 * the plain progress bar, the artwork gradient and the background style in effect.
 */

/** The mini player's height: the player sheet's collapsed bound above the navigation bar. */
val MiniPlayerHeight = 64.dp

/** The sheet is at its upper bound (FastScrollState's derived selector 2). */
val FastScrollState.isExpanded: Boolean get() = isAtEndState.value as Boolean

/** 0 collapsed .. 1 expanded. */
val FastScrollState.progress: Float get() = getFraction()

val FastScrollState.expandedBound: Dp get() = draggableState.upperBound!!

fun FastScrollState.expand() = animateToEnd(TrackState(null, 7))

/** The playback speeds the speed selector offers. */
val SpeedOptions = listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

/** A blurred artwork background needs Android 12's RenderEffect; before that the gradient stands in. */
fun resolveBackgroundStyle(style: BackgroundStyle): BackgroundStyle =
    if (style == BackgroundStyle.BLUR && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) BackgroundStyle.GRADIENT else style

/**
 * The gradient of the playing song's artwork ([thumbnailUrl]) while [enabled]: its vibrant (else dominant) swatch, its
 * dark muted swatch where it has one, down to the surface colour; empty while disabled or the artwork gives none.
 */
@Composable
fun rememberGradientColors(id: String?, thumbnailUrl: String?, enabled: Boolean, surfaceArgb: Int): List<Color> {
    val context = LocalContext.current
    val colors = remember { mutableStateOf(emptyList<Color>()) }
    LaunchedEffect(id, thumbnailUrl, enabled, surfaceArgb) {
        colors.value = if (!enabled || thumbnailUrl == null) emptyList() else artworkGradient(context, thumbnailUrl, surfaceArgb)
    }
    return colors.value
}

private suspend fun artworkGradient(context: Context, url: String, surfaceArgb: Int): List<Color> {
    val palette = artworkPalette(context, url) ?: return emptyList()
    val top = (palette.vibrantSwatch ?: palette.dominantSwatch)?.rgb ?: return emptyList()
    return listOfNotNull(Color(top), palette.darkMutedSwatch?.rgb?.let { Color(it) }, Color(surfaceArgb))
}

/**
 * The collapsed player: the song's progress, its artwork, title and artists (with the speed where [showSpeed] and it
 * is not 1×), play/pause (replay once the queue ended) and next; on black where [pureBlack].
 */
@Composable
fun MiniPlayer(position: Long, duration: Long, showSpeed: Boolean, pureBlack: Boolean, modifier: Modifier = Modifier) {
    val connection = LocalPlayerConnection.current ?: return
    val metadata by connection.mediaMetadata.collectAsState()
    val isPlaying by connection.isPlaying.collectAsState()
    val playbackState by connection.playbackState.collectAsState()
    val canSkipNext by connection.canSkipNext.collectAsState()
    val speed = connection.playbackParameters.collectAsState().value.speed
    val song = metadata ?: return
    Column(
        modifier
            .fillMaxWidth()
            .height(MiniPlayerHeight)
            .background(if (pureBlack) Color.Black else MaterialTheme.colorScheme.surfaceContainer),
    ) {
        LinearProgressIndicator(
            progress = { if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth().height(2.dp),
        )
        Row(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = song.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(44.dp).clip(RoundedCornerShape(6.dp)),
            )
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
                val artists = song.artists.joinToString(", ") { it.name }
                val subtitle = if (showSpeed && speed != 1f) "$artists • ${speed}\u00d7" else artists
                Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            val ended = playbackState == Player.STATE_ENDED
            IconButton(onClick = { connection.playPause(ended) }) {
                Icon(
                    painterResource(if (ended) R.drawable.replay else if (isPlaying) R.drawable.pause else R.drawable.play),
                    contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
                )
            }
            IconButton(onClick = { connection.seekToNext() }, enabled = canSkipNext) {
                Icon(painterResource(R.drawable.skip_next), contentDescription = null)
            }
        }
    }
}

/** The playing song's progress where the seek slider is locked (the service's controlsLocked). */
@Composable
fun PlaybackProgressPlaceholder(position: Long, duration: Long, color: Color) {
    LinearProgressIndicator(
        progress = { if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 20.dp),
        color = color,
    )
}

/**
 * The player's menu (the "more" button): tempo and pitch, the sleep timer, then the playing song's item menu (its album and artists, add to playlist,
 * share...), opened on the player sheet ([sheetState]; [pageState] is the page state the player hands on).
 */
@Composable
fun PlayerMenu(mediaMetadata: MediaMetadata, navController: NavController, sheetState: FastScrollState, pageState: ExpandableState) {
    val menu = LocalMenuState.current
    val connection = LocalPlayerConnection.current
    val showTempoPitch = remember { mutableStateOf(false) }
    val showSleepTimer = remember { mutableStateOf(false) }
    Column {
        if (connection != null) {
            // The player's own entries: tempo and pitch (IconLambda 19 is its label), the sleep timer.
            ListItem(
                headlineContent = { (IconLambda(19) as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(currentComposer, 0) },
                leadingContent = { Icon(painterResource(R.drawable.speed), contentDescription = null) },
                modifier = Modifier.clickable { showTempoPitch.value = true },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.sleep_timer)) },
                leadingContent = { Icon(painterResource(R.drawable.bedtime), contentDescription = null) },
                modifier = Modifier.clickable { showSleepTimer.value = true },
            )
            if (showTempoPitch.value) TempoPitchDialog(connection) { showTempoPitch.value = false; menu.dismiss() }
            if (showSleepTimer.value) SleepTimerDialog(connection, showSleepTimer)
        }
        val info = MediaInfo.of(mediaMetadata) ?: return@Column
        ItemMenuFor(mediaMetadata, info, navController, menu::dismiss)
    }
}
