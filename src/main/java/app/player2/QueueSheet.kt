package app.player2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.media3.common.PlaybackParameters
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions.IconLambda
import app.cast.PlayerViewModel
import app.core4.LocalDatabase
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.db.entities.LyricsEntity
import app.extensions.metadata
import app.library.LyricsRepository
import app.paging.MediaMetadata
import app.ui.ActionPromptDialog
import app.ui.FastScrollState
import app.ui.LyricsSlider
import com.talvito.ellavan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt

/*
 * The player's queue sheet, written from its calls where the code does not hold a part: BottomSheetContent's
 * `PlayerComponents.SheetContent` (here QueueSheets.SheetContent: the queue, or the lyrics view, above
 * QueueSheetContent's control row), QueueSheetContent's QueuePillButton, the connection members it calls, and
 * PlayerQueueSheet, which PlayerScreen shows over its controls on the queue
 * sheet's state (QueuePeekHeight: collapsed it shows the Queue and Lyrics buttons, QueueLyricsButtons).
 */

/** What the sheet's content reads from the player that shows it. */
class QueueSheetHost(
    val queueSheetState: FastScrollState,
    val playerSheetState: FastScrollState,
    val navController: NavController,
    val color: Color,
    val showLyrics: MutableState<Boolean>,
)

val LocalQueueSheet: ProvidableCompositionLocal<QueueSheetHost?> = compositionLocalOf { null }

/** The queue sheet at the foot of the expanded player (PlayerScreen's queueSheetState). */
@Composable
fun PlayerQueueSheet(state: FastScrollState, playerSheetState: FastScrollState, navController: NavController, color: Color, modifier: Modifier) {
    val connection = LocalPlayerConnection.current ?: return
    val showLyrics = rememberSaveable { mutableStateOf(false) }
    // BottomSheetContent's two flags: its callbacks only clear them; a cleared flag collapses the sheet (or, for
    // the close button, stops the queue too) and is set again.
    val open = remember { mutableStateOf(true) }
    val kept = remember { mutableStateOf(true) }
    LaunchedEffect(open.value) {
        if (!open.value) {
            state.collapseSoft()
            open.value = true
        }
    }
    LaunchedEffect(kept.value) {
        if (!kept.value) {
            state.collapseSoft()
            connection.player.stop()
            connection.player.clearMediaItems()
            kept.value = true
        }
    }
    CompositionLocalProvider(LocalQueueSheet provides QueueSheetHost(state, playerSheetState, navController, color, showLyrics)) {
        app.ui.BottomSheet(
            state = state,
            modifier = modifier,
            background = { Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainer)) },
            collapsedContent = {
                Row(Modifier.fillMaxWidth().padding(horizontal = 30.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { showLyrics.value = false; state.springToEnd() }, modifier = Modifier.weight(1f)) {
                        QueueLyricsButtons(color.value.toLong(), 0).invoke(this, currentComposer, 0)
                    }
                    TextButton(onClick = { showLyrics.value = true; state.springToEnd() }, modifier = Modifier.weight(1f)) {
                        QueueLyricsButtons(color.value.toLong(), 1).invoke(this, currentComposer, 0)
                    }
                }
            },
            content = {
                Column(Modifier.fillMaxSize()) {
                    with(BottomSheetContent(state.isExpanded, open, kept, true)) { BottomSheet() }
                }
            },
        )
    }
}

object QueueSheets {
    /**
     * The queue sheet's content: the queue (or, where the sheet was opened on its Lyrics button, the playing
     * song's lyrics), then QueueSheetContent's row: [onCollapse] collapses the sheet, [onClose] (where
     * [dismissible]) clears the queue; [compact] packs the row's controls as pills.
     */
    @Composable
    fun SheetContent(onCollapse: () -> Unit, onClose: () -> Unit, modifier: Modifier?, dismissible: Boolean, compact: Boolean) {
        val viewModel = LocalPlayerConnection.current ?: return
        val host = LocalQueueSheet.current ?: return
        val menuState = LocalMenuState.current
        val mediaMetadata = viewModel.mediaMetadata.collectAsState()
        val shuffleModeEnabled = viewModel.shuffleModeEnabled.collectAsState()
        val repeatMode = viewModel.repeatMode.collectAsState()
        val locked = viewModel.showAltProgress.collectAsState()
        val timer = viewModel.service.sleepTimer
        val sleepTimerEnabled = timer.triggerTime.longValue != -1L || timer.pauseWhenSongEnd
        val sleepTimerTimeLeft = remember { mutableLongStateOf(0L) }
        val showSleepTimerDialog = remember { mutableStateOf(false) }
        val sleepTimerValue = remember { mutableFloatStateOf(30f) }
        // The time left, once a second while the timer runs: to the song's end, or to the trigger time.
        LaunchedEffect(sleepTimerEnabled) {
            while (sleepTimerEnabled && isActive) {
                sleepTimerTimeLeft.longValue = if (timer.pauseWhenSongEnd) {
                    viewModel.player.duration - viewModel.player.currentPosition
                } else {
                    timer.triggerTime.longValue - System.currentTimeMillis()
                }
                delay(1000L)
            }
        }
        Column(modifier ?: Modifier.fillMaxSize()) {
            if (host.showLyrics.value) {
                LyricsPanel(viewModel, mediaMetadata.value, Modifier.weight(1f))
            } else {
                QueueList(viewModel, Modifier.weight(1f))
            }
            QueueSheetContent(
                compact = compact,
                viewModel = viewModel,
                color = host.color,
                queueSheetState = host.queueSheetState,
                sleepTimerEnabled = sleepTimerEnabled,
                onClose = if (dismissible) onClose else onCollapse,
                activeColor = MaterialTheme.colorScheme.primary,
                playerState = locked,
                menuState = menuState,
                mediaMetadata = mediaMetadata,
                navigator = host.navController as NavHostController,
                playerSheetState = host.playerSheetState,
                dialogState = menuState,
                showSleepTimerDialog = showSleepTimerDialog,
                sleepTimerTimeLeft = sleepTimerTimeLeft,
                shuffleModeEnabled = shuffleModeEnabled,
                textColor = MaterialTheme.colorScheme.onPrimary,
                repeatMode = repeatMode,
                sleepTimerValue = sleepTimerValue,
            )
        }
    }
}

/** The queue: a tap plays the item, its delete button removes it, its handle drags it to another place. */
@Composable
private fun QueueList(viewModel: PlayerViewModel, modifier: Modifier) {
    val windows by viewModel.queueWindows.collectAsState()
    val current by viewModel.currentWindowIndex.collectAsState()
    val rowHeight = 64.dp
    val rowHeightPx = with(LocalDensity.current) { rowHeight.toPx() }
    LazyColumn(modifier.fillMaxWidth()) {
        itemsIndexed(windows, key = { index, window -> "$index:${window.uid}" }) { index, window ->
            val metadata = window.mediaItem.metadata
            var offset by remember { mutableFloatStateOf(0f) }
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(rowHeight)
                    .graphicsLayer { translationY = offset }
                    .clickable {
                        viewModel.player.seekToDefaultPosition(index)
                        viewModel.player.playWhenReady = true
                    }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        metadata?.title ?: window.mediaItem.mediaMetadata.title?.toString().orEmpty(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = if (index == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                    Text(
                        metadata?.artists?.joinToString(", ") { it.name }.orEmpty(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                IconButton(onClick = { viewModel.player.removeMediaItem(index) }) {
                    Icon(painterResource(R.drawable.delete), contentDescription = stringResource(R.string.delete))
                }
                Icon(
                    painterResource(R.drawable.drag_handle),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("drag_handle")
                        .pointerInput(index, windows.size) {
                            detectVerticalDragGestures(
                                onDragEnd = {
                                    val to = (index + (offset / rowHeightPx).roundToInt()).coerceIn(0, windows.lastIndex)
                                    offset = 0f
                                    if (to != index) viewModel.player.moveMediaItem(index, to)
                                },
                                onDragCancel = { offset = 0f },
                            ) { change, dragAmount ->
                                change.consume()
                                offset += dragAmount
                            }
                        }
                        .padding(8.dp),
                )
            }
        }
    }
}

/**
 * The playing song's lyrics (LyricsSlider, following the player's position). Lyrics not stored yet are fetched
 * from the lyrics sources and stored, as the service's lyrics job does for a new song (its code stays pending in
 * androidx/compose/foundation/lazy/layout/y_2.kt, kind 4).
 */
@Composable
private fun LyricsPanel(viewModel: PlayerViewModel, metadata: MediaMetadata?, modifier: Modifier) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    LaunchedEffect(metadata?.id) {
        val song = metadata ?: return@LaunchedEffect
        withContext(Dispatchers.IO) {
            if (database.lyrics(song.id).first() != null) return@withContext
            val lyrics = LyricsRepository(context.applicationContext, dagger.Lazy { database })
                .getLyrics(song.id, song.title, song.artists.joinToString { it.name }, song.duration, song.album?.title)
            database.query { upsert(LyricsEntity(song.id, lyrics)) }
        }
    }
    // The lyrics' menu (more): the code's lyrics sheet (ContentComposer mode 0, SheetContent, MenuDialogs.showLyricsSheet)
    // over the stored lyrics of the song it opens for.
    val menuState = LocalMenuState.current
    val lyrics = remember { mutableStateOf<LyricsEntity?>(null) }
    LaunchedEffect(viewModel) { viewModel.currentLyrics.collect { lyrics.value = it } }
    Box(modifier) {
        LyricsSlider(sliderPositionProvider = { viewModel.player.currentPosition.toFloat() }, modifier = Modifier.padding(16.dp))
        if (metadata != null) {
            IconButton(onClick = ContentComposer(0, lyrics, metadata, menuState) as () -> Unit, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.lyrics))
            }
        }
    }
}

/** A pill of the compact control row: [shape] filled with [activeColor] over [color]. */
@Composable
fun QueuePillButton(shape: Shape, color: Color, onClick: () -> Unit, activeColor: Color = Color.Transparent, content: @Composable () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(42.dp)
            .clip(shape)
            .background(color)
            .background(activeColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
    ) { content() }
}

/**
 * The tempo and pitch dialog of the player's menu: tempo 0.25 to 2, pitch in semitones -12 to 12; OK applies
 * both to the player (pitch as 2^(semitones/12)), reset sets 1 and 0.
 */
@Composable
fun TempoPitchDialog(viewModel: PlayerViewModel, onDismiss: () -> Unit) {
    val current = viewModel.player.playbackParameters
    val tempo = remember { mutableFloatStateOf(current.speed) }
    val pitch = remember { mutableIntStateOf((12 * log2(current.pitch)).roundToInt()) }
    ActionPromptDialog(
        title = { (IconLambda(19) as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(currentComposer, 0) },
        onDismiss = onDismiss,
        onConfirm = {
            viewModel.player.playbackParameters = PlaybackParameters(tempo.floatValue, 2.0.pow(pitch.intValue / 12.0).toFloat())
            onDismiss()
        },
        onReset = { tempo.floatValue = 1f; pitch.intValue = 0 },
        onCancel = onDismiss,
    ) {
        Text("${(tempo.floatValue * 100).roundToInt()}%")
        Slider(value = tempo.floatValue, onValueChange = { tempo.floatValue = (it * 20).roundToInt() / 20f }, valueRange = 0.25f..2f)
        Text("${if (pitch.intValue > 0) "+" else ""}${pitch.intValue}")
        Slider(value = pitch.intValue.toFloat(), onValueChange = { pitch.intValue = it.roundToInt() }, valueRange = -12f..12f, steps = 23)
    }
}

/** The sleep timer dialog of the player's menu and of the queue sheet's row: OK starts the timer for the minutes picked. */
@Composable
fun SleepTimerDialog(viewModel: PlayerViewModel, show: MutableState<Boolean>) {
    val value = remember { mutableFloatStateOf(30f) }
    ActionPromptDialog(
        title = { Text(stringResource(R.string.sleep_timer)) },
        onDismiss = { show.value = false },
        onConfirm = {
            show.value = false
            viewModel.setSleepTimer(value.floatValue)
        },
        onReset = { value.floatValue = 0f },
        onCancel = { show.value = false },
    ) { SleepTimerContent(MaterialTheme.colorScheme.primary.value.toLong(), viewModel, value, show).invoke(this, currentComposer, 0) }
}

/** The queue sheet's collapse: back to the collapsed bound. */
fun FastScrollState.collapseSoft() = springToStart()

/** Starts the service's sleep timer for [minutes] (rounded). */
fun PlayerViewModel.setSleepTimer(minutes: Float) = service.sleepTimer.start(minutes.roundToInt())

fun PlayerViewModel.clearSleepTimer() = service.sleepTimer.clear()

/** Shuffle on or off, unless the player's controls are [locked] (the service's controlsLocked). */
fun PlayerViewModel.toggleShuffle(locked: Any?) {
    if (locked != true) player.shuffleModeEnabled = !player.shuffleModeEnabled
}

fun PlayerViewModel.toggleRepeatMode(locked: Any?) {
    if (locked != true) toggleRepeatMode()
}
