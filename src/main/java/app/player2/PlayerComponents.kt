/*
 * Builds the full-screen music player as a bottom sheet: PlayerScreen reads preferences and the
 * view model's flows, works out theme-dependent colors, and hosts a mini player when collapsed and
 * PlayerControls plus a queue sheet when expanded. PlayerScreen creates the position, duration and
 * sliderPosition states and passes them to PlayerControls. A per-frame loop in PlayerScreen writes
 * position and duration while playing; the seek sliders write sliderPosition during a drag, then
 * seek the player and clear it. SpeedSelector and SkipButton are helpers used by the controls. The
 * final non-composable PlayerScreen overload lets callers that pass a composer explicitly run the
 * composable version.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:JvmName("PlayerComponents")
package app.player2
import app.ui.show
import app.actions.PlayerActionLambdas
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.media3.common.C
import androidx.navigation.NavController
import app.db.entities.Song
import app.settings.DarkMode
import com.talvito.ellavan.R
import app.paging.MediaMetadata
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.cast.PlayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import me.saket.squigglyslider.SquigglySlider
import p9.formatDuration
import app.ui.BottomSheet
import app.ui.DefaultDialog
import app.ui.DialogState
import app.ui.ExpandableState
import app.ui.FastScrollState
import app.ui.ResizableIconButton
import app.ui.SleepTimerProgress
import app.ui.PlayerPageState as UpdateBanner
import app.ui.rememberBottomSheetState
import app.ui.roundedClip
import app.ui.shouldShowFocusHighlight
import sa.playerSliderColors
import app.core4.LocalViewModel
import app.settings.BackgroundStyle
import app.settings.PlayerButtonsStyle
import yc.PlayerHorizontalPadding
import app.settings.PreferenceKeys
import yc.QueuePeekHeight
import app.settings.SliderStyle

@Composable
fun PlayerScreen(
    controller: FastScrollState,
    navController: NavController,
    insets: Modifier = Modifier,
    isFullScreen: Boolean,
    showSpeedOverride: Boolean?
) {
    // Kept for PlayerControls, which uses it for the share chooser and clipboard access, and for
    // the one-time onPlayerShown call.
    val context = LocalContext.current

    val overlayManager = SleepTimerProgress.overlayContent.current
    val pageState = UpdateBanner.defaultProvider.current

    // Without a view model nothing is composed, so none of the effects or sheets below exist for
    // that composition.
    val viewModel = LocalViewModel.current ?: return
    val service = viewModel.service

    val showControls by rememberPreference(PreferenceKeys.ShowControlsKey, true)
    val showSpeed by rememberPreference(PreferenceKeys.ShowSpeedKey, true)

    // A non-null override always wins over the stored preference; passing null falls back to the
    // user's setting.
    val showSpeedActual = showSpeedOverride ?: showSpeed

    // The stored enum is passed through resolveBackgroundStyle, and every later style branch
    // compares against the resolved value, not the raw preference.
    val backgroundStyle = resolveBackgroundStyle(
        rememberEnumPreference(PreferenceKeys.PlayerBackgroundStyleKey, BackgroundStyle.DEFAULT).value
    )
    val playerButtonsStyle by rememberEnumPreference(PreferenceKeys.PlayerButtonsStyleKey, PlayerButtonsStyle.DEFAULT)
    val isSystemInDarkTheme = isSystemInDarkTheme()
    val darkTheme by rememberEnumPreference(PreferenceKeys.DarkModeKey, DarkMode.AUTO)
    // AUTO follows the system setting; any other value counts as dark only when it is ON. Keyed on
    // both inputs so a system theme change recomputes it.
    val useDarkTheme = remember(darkTheme, isSystemInDarkTheme) {
        if (darkTheme == DarkMode.AUTO) isSystemInDarkTheme else darkTheme == DarkMode.ON
    }

    // DEFAULT uses the theme's secondary color; the styled backgrounds use onSurface in dark theme
    // and onPrimary in light theme, so text contrasts with the painted backdrop.
    val textButtonColor = when (backgroundStyle) {
        BackgroundStyle.DEFAULT -> MaterialTheme.colorScheme.secondary
        else -> if (useDarkTheme) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onPrimary
    }

    // Repeats the dark-theme rule with fullscreen added: a pure black backdrop needs both a dark
    // theme and isFullScreen, and it only applies under the DEFAULT style (see backgroundColor).
    val useBlackBackground = remember(darkTheme, isSystemInDarkTheme, isFullScreen) {
        val useDark = if (darkTheme == DarkMode.AUTO) isSystemInDarkTheme else darkTheme == DarkMode.ON
        useDark && isFullScreen
    }

    val playbackState = viewModel.playbackState.collectAsState()
    val showAltProgress = viewModel.showAltProgress.collectAsState()
    val isPlaying = viewModel.isPlaying.collectAsState()
    val mediaMetadataState = viewModel.mediaMetadata.collectAsState()
    // Starts as null until the flow emits, so consumers must treat a missing song as not liked.
    val currentSong = viewModel.currentSong.collectAsState(initial = null)
    val pendingQueue = service.pendingQueue.collectAsState()
    val canSkipNext = viewModel.canSkipNext.collectAsState()
    val canSkipPrevious = viewModel.canSkipPrevious.collectAsState()
    val shuffleModeEnabled = viewModel.shuffleModeEnabled.collectAsState()
    val playbackStarted = viewModel.playbackStarted.collectAsState()
    val repeatMode = viewModel.repeatMode.collectAsState()

    val sliderStyle = rememberEnumPreference(PreferenceKeys.SliderStyleKey, SliderStyle.DEFAULT)

    val expandRequested = viewModel.expandRequested.collectAsState()
    val overlaySheetOpen = viewModel.overlaySheetOpen.collectAsState()
    val showOverlay = rememberSaveable { mutableStateOf(false) }

    // Clears showOverlay whenever the player sheet is collapsed, and sets it only while expanded
    // and the view model reports the overlay sheet open. Collapsing wins even if the overlay flag
    // is still true.
    LaunchedEffect(readBoolean(overlaySheetOpen), controller.isExpanded) {
        if (!controller.isExpanded) {
            showOverlay.value = false
        } else if (readBoolean(overlaySheetOpen)) {
            showOverlay.value = true
        }
    }

    // Keyed on Unit, so it runs once each time PlayerScreen enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onPlayerShown(context)
    }

    // Expands the player when a request is pending, a track is loaded and no overlay sheet is
    // open. It re-checks when the expanded flag, the track id or the request flag changes, so a
    // request made before metadata arrives is honored once the id appears.
    LaunchedEffect(controller.isExpanded, mediaMetadataState.value?.id, expandRequested.value) {
        if (expandRequested.value && mediaMetadataState.value != null && !readBoolean(overlaySheetOpen)) {
            controller.expand()
        }
    }

    // Re-seeded from the player whenever the playback state changes; between changes the frame
    // loop below keeps it current. rememberSaveable keeps the last value across configuration
    // changes.
    val position = rememberSaveable(readIntState(playbackState)) {
        mutableLongStateOf(viewModel.player.currentPosition)
    }
    // Same reseeding as position, keyed on the playbackState value. It may hold C.TIME_UNSET while
    // the duration is unknown, which the slider and time label check for.
    val duration = rememberSaveable(playbackState.value) {
        mutableLongStateOf(viewModel.player.duration)
    }
    // Null means no drag is in progress. During a drag it holds the thumb's value in ms, so the
    // slider and elapsed label follow the finger instead of the live position.
    val sliderPosition = remember { mutableStateOf<Long?>(null) }

    // Starts the first pending item when playback has not begun yet
    LaunchedEffect(playbackStarted.value, pendingQueue.value) {
        // Fires when playback has not started and the pending queue is non-empty, always starting
        // the item at index 0. It re-runs whenever either input changes.
        if (!playbackStarted.value && pendingQueue.value.isNotEmpty()) {
            service.playItem(0, pendingQueue.value[0])
        }
    }

    // The surface color is passed as an ARGB int so the gradient helper can be keyed on a plain
    // value; the list it returns is used only when the style is GRADIENT and the list is
    // non-empty.
    val surfaceArgb = MaterialTheme.colorScheme.surface.toArgb()
    val gradientColors = rememberGradientColors(
        mediaMetadataState.value?.id,
        mediaMetadataState.value?.thumbnailUrl,
        backgroundStyle == BackgroundStyle.GRADIENT,
        surfaceArgb,
    )

    val primaryColor = MaterialTheme.colorScheme.primary
    val view = LocalView.current

    // Status-bar icons are forced light-on-dark when the sheet is expanded over a non-DEFAULT
    // background; otherwise they follow the theme (dark icons in light theme). The effect re-runs
    // when the style, theme or expansion changes, and it does nothing when the context is not an
    // Activity.
    DisposableEffect(backgroundStyle, useDarkTheme, controller.isExpanded) {
        val window = (view.context as? Activity)?.window
        if (window != null) {
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                if (controller.isExpanded && backgroundStyle != BackgroundStyle.DEFAULT) false else !useDarkTheme
        }
        onDispose { }
    }

    // The play button's default colors invert the surface under DEFAULT (onBackground fill,
    // surface icon) and use white with black on styled backgrounds.
    val playButtonContainerDefault = when (backgroundStyle) {
        BackgroundStyle.DEFAULT -> MaterialTheme.colorScheme.onBackground
        else -> Color.White
    }
    val playButtonContentDefault = when (backgroundStyle) {
        BackgroundStyle.DEFAULT -> MaterialTheme.colorScheme.surface
        else -> Color.Black
    }
    // Any style other than PlayerButtonsStyle.DEFAULT replaces both colors with
    // secondary/onSecondary, whatever the background style.
    val (playButtonContainerTarget, playButtonContentTarget) = when (playerButtonsStyle) {
        PlayerButtonsStyle.DEFAULT -> playButtonContainerDefault to playButtonContentDefault
        else -> MaterialTheme.colorScheme.secondary to MaterialTheme.colorScheme.onSecondary
    }
    // Animated so that switching style or theme fades the button colors instead of snapping.
    val playButtonContainer = animateColorAsState(playButtonContainerTarget, label = "playBtnContainer")
    val playButtonContent = animateColorAsState(playButtonContentTarget, label = "playBtnContent")
    // On styled backgrounds the side buttons use a 15% white fill so the backdrop shows through.
    val sideButtonContainer = animateColorAsState(
        when (backgroundStyle) {
            BackgroundStyle.DEFAULT -> MaterialTheme.colorScheme.surfaceVariant
            else -> Color.White.copy(alpha = 0.15f)
        },
        label = "sideBtnContainer",
    )
    val sideButtonContent = animateColorAsState(
        when (backgroundStyle) {
            BackgroundStyle.DEFAULT -> MaterialTheme.colorScheme.onSurfaceVariant
            else -> Color.White
        },
        label = "sideBtnContent",
    )

    // The timer counts as active when a trigger time is set (anything other than -1) or when it is
    // set to pause at the end of the song. Keyed on both values so it updates when either changes.
    val sleepTimerEnabled = remember(
        service.sleepTimer.triggerTime.longValue,
        service.sleepTimer.pauseWhenSongEnd,
    ) {
        service.sleepTimer.triggerTime.longValue != -1L || service.sleepTimer.pauseWhenSongEnd
    }

    LaunchedEffect(sleepTimerEnabled) {
        while (sleepTimerEnabled && isActive) {
            withFrameMillis { }
        }
    }

    var showSleepTimerDialog by remember { mutableStateOf(false) }
    var sleepTimerValue by remember { mutableFloatStateOf(30f) }
    if (showSleepTimerDialog) {
        DefaultDialog(
            onDismiss = { showSleepTimerDialog = false },
            icon = { Icon(painterResource(R.drawable.pause), contentDescription = null) },
            title = { Text(text = stringResource(R.string.sleep_timer)) },
            content = {
                Text(text = sleepTimerValue.roundToInt().toString())
            },
            buttons = {
                TextButton(
                    onClick = {
                        showSleepTimerDialog = false
                        viewModel.service.sleepTimer.start(sleepTimerValue.roundToInt())
                    }
                ) {
                    Text(text = stringResource(android.R.string.ok), color = primaryColor)
                }
            },
        )
    }

    // While playing, samples the player's position and duration once per frame. The effect
    // restarts on a play/pause or playback-state change, and when not playing it exits at once,
    // leaving the last sampled values in place.
    LaunchedEffect(readIntState(playbackState), isPlaying.value) {
        if (isPlaying.value) {
            while (isActive) {
                withFrameMillis { }
                position.longValue = viewModel.player.currentPosition
                duration.longValue = viewModel.player.duration
            }
        }
    }

    // The queue sheet peeks above the bottom system bar, so its resting height is QueuePeekHeight
    // plus the bar's inset.
    val queuePeek = QueuePeekHeight + WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    // The collapsed bound sits 1 dp above the dismissed bound, so the sheet rests at its peek
    // height and can still grow up to the player's expanded bound.
    val queueSheetState = rememberBottomSheetState(
        dismissedBound = queuePeek,
        expandedBound = controller.expandedBound,
        collapsedBound = queuePeek + 1.dp,
    )
    // All bounds except the expanded one are zero, so the overlay sheet is either fully open or
    // completely hidden.
    val overlaySheetState = rememberBottomSheetState(
        dismissedBound = 0.dp,
        expandedBound = controller.expandedBound,
        collapsedBound = 0.dp,
    )

    // Drives the overlay sheet open when the view model asks for it; it never closes the sheet
    // itself.
    LaunchedEffect(overlaySheetState.isExpanded, readBoolean(overlaySheetOpen)) {
        if (readBoolean(overlaySheetOpen) && !overlaySheetState.isExpanded) {
            overlaySheetState.expand()
        }
    }

    // Black appears only with DEFAULT style, dark theme and fullscreen together; every other
    // combination uses surfaceContainer.
    val backgroundColor = when (backgroundStyle) {
        BackgroundStyle.DEFAULT -> if (useBlackBackground) Color.Black else MaterialTheme.colorScheme.surfaceContainer
        else -> MaterialTheme.colorScheme.surfaceContainer
    }

    // Clamped to 0..1 because the sheet's progress can overshoot while dragging. It is used as the
    // backdrop alpha, so a half-expanded sheet (0.5) paints the background at half opacity.
    val progress = controller.progress.coerceIn(0f, 1f)
    // In landscape the controls do not push the transport row to the bottom; see
    // fillRemainingSpace in PlayerControls.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The sheet uses the same controller for expansion; dismissing through the sheet does nothing
    // here.
    BottomSheet(
        state = controller,
        modifier = insets,
        background = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (backgroundStyle == BackgroundStyle.GRADIENT && gradientColors.isNotEmpty()) {
                            // The gradient runs top to bottom in the order the helper returned the
                            // colors.
                            Brush.verticalGradient(gradientColors)
                        } else {
                            SolidColor(backgroundColor)
                        }
                    )
                    .alpha(progress)
            )
        },
        onDismiss = {},
        collapsedContent = {
            MiniPlayer(
                position = readDuration(position),
                duration = readDuration(duration),
                showSpeed = showSpeedActual,
                pureBlack = isFullScreen,
            )
        },
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // With no metadata the expanded sheet shows only the queue sheet below.
                val metadata = mediaMetadataState.value
                if (metadata != null) {
                    PlayerControls(
                        viewModel = viewModel,
                        textColor = textButtonColor,
                        position = position,
                        fillRemainingSpace = !isLandscape,
                        useNewButtons = showControls,
                        isPlaying = isPlaying,
                        focusColor = primaryColor,
                        buttonContainerColor = playButtonContainer.value,
                        context = context,
                        actions = overlayManager,
                        navController = navController,
                        scrollbar = queueSheetState,
                        pageState = pageState,
                        iconColor = playButtonContent.value,
                        currentSong = currentSong,
                        backgroundStyle = backgroundStyle,
                        useDarkTheme = useDarkTheme,
                        showAltProgress = showAltProgress,
                        duration = duration,
                        sliderStyle = sliderStyle,
                        sliderPosition = sliderPosition,
                        playbackState = playbackState,
                        canSkipPrevious = canSkipPrevious,
                        playButtonContainer = playButtonContainer,
                        playButtonContent = playButtonContent,
                        sideButtonContainer = sideButtonContainer,
                        sideButtonContent = sideButtonContent,
                        canSkipNext = canSkipNext,
                        shuffleModeEnabled = shuffleModeEnabled,
                        repeatMode = repeatMode,
                        mediaMetadata = metadata,
                    )
                }
            }
            PlayerQueueSheet(queueSheetState, controller, navController, textButtonColor, Modifier.align(Alignment.BottomCenter))
        },
    )
}

/**
 * Both helpers only read the State; they let call sites pass the state object itself.
 */
private fun readOption(value: State<SliderStyle>): SliderStyle = value.value
private fun readBoolean(value: State<Boolean>): Boolean = value.value

/**
 * Lays out, top to bottom: title and artists with action buttons, the seek bar, elapsed and total
 * time, a speed row for episodes, and the transport buttons. position, duration and sliderPosition
 * are shared with PlayerScreen's frame loop; this function writes position only after a seek so
 * the label does not wait a frame. useNewButtons chooses between two layouts for both the
 * top-right actions and the transport row.
 */
@Composable
fun ColumnScope.PlayerControls(
    viewModel: PlayerViewModel,
    textColor: Color,
    position: MutableLongState,
    fillRemainingSpace: Boolean,
    useNewButtons: Boolean,
    isPlaying: State<Boolean>,
    focusColor: Color,
    buttonContainerColor: Color,
    context: Context,
    actions: DialogState,
    navController: NavController,
    scrollbar: FastScrollState,
    pageState: ExpandableState,
    iconColor: Color,
    currentSong: State<Song?>,
    backgroundStyle: BackgroundStyle,
    useDarkTheme: Boolean,
    showAltProgress: State<Boolean>,
    duration: MutableLongState,
    sliderStyle: State<SliderStyle>,
    sliderPosition: MutableState<Long?>,
    playbackState: State<Int>,
    canSkipPrevious: State<Boolean>,
    playButtonContainer: State<Color>,
    playButtonContent: State<Color>,
    sideButtonContainer: State<Color>,
    sideButtonContent: State<Color>,
    canSkipNext: State<Boolean>,
    shuffleModeEnabled: State<Boolean>,
    repeatMode: State<Int>,
    mediaMetadata: MediaMetadata,
) {
    // Only the classic play button reads this: 24 dp corners while playing and 36 dp when paused,
    // over a fast 90 ms linear tween. The new-style button reacts to being pressed instead.
    val playPauseRoundness by animateDpAsState(
        targetValue = if (isPlaying.value) 24.dp else 36.dp,
        animationSpec = tween(durationMillis = 90, easing = LinearEasing),
        label = "playPauseRoundness",
    )

    // The extra 16 dp start padding is added on top of the shared horizontal padding.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PlayerHorizontalPadding)
            .padding(start = 16.dp),
    ) {
        // Takes the width left over after the action buttons so long titles are cut or scrolled
        // rather than pushing the buttons off screen.
        Column(modifier = Modifier.weight(1f)) {
            // Each focusable item keeps its own focus flag. The border shows focusColor only while
            // the item is focused and shouldShowFocusHighlight() agrees; otherwise it is
            // transparent, so touch use draws no visible border.
            var titleFocused by remember { mutableStateOf(false) }
            val titleBorderColor by animateColorAsState(
                targetValue = if (titleFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                label = "title_focus",
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, titleBorderColor, RoundedCornerShape(4.dp))
                    .padding(4.dp)
                    .focusable()
                    .onFocusChanged { titleFocused = it.isFocused },
            ) {
                // Cross-fades when the title string changes; the text is one line with ellipsis
                // and scrolls as a marquee.
                AnimatedContent(
                    targetState = mediaMetadata.title,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "",
                ) { title ->
                    Text(
                        text = title,
                        color = textColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.basicMarquee(),
                    )
                }
            }

            Spacer(Modifier.height(6.dp))

            // The artist line is skipped entirely when every name is blank or the list is empty.
            if (mediaMetadata.artists.any { it.name.isNotBlank() }) {
                // Each name is wrapped in a string annotation whose item is the artist id (an
                // empty string when the id is null); the ", " separators sit outside any
                // annotation. For artists A (id a1) and B (id b2) the text is "A, B", with a1 on
                // offset 0 and b2 on offset 3.
                val annotatedArtists = buildAnnotatedString {
                    mediaMetadata.artists.forEachIndexed { index, artist ->
                        val tag = "artist_" + artist.id.orEmpty()
                        pushStringAnnotation(tag, artist.id.orEmpty())
                        withStyle(
                            SpanStyle(color = textColor, fontSize = MaterialTheme.typography.titleMedium.fontSize)
                        ) {
                            append(artist.name)
                        }
                        // pop() closes the annotation pushed above, so each annotation covers only
                        // its own name.
                        pop()
                        if (index != mediaMetadata.artists.lastIndex) append(", ")
                    }
                }

                var artistsFocused by remember { mutableStateOf(false) }
                val artistsBorderColor by animateColorAsState(
                    targetValue = if (artistsFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                    label = "artist_focus",
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(2.dp, artistsBorderColor, RoundedCornerShape(4.dp))
                        .padding(4.dp)
                        .basicMarquee(iterations = 30)
                        .focusable()
                        .onFocusChanged { artistsFocused = it.isFocused },
                ) {
                    // The layout and the last touch-down point are held here so onClick, which
                    // receives no coordinates, can work out which character was tapped.
                    var artistsLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
                    var tapPosition by remember { mutableStateOf<Offset?>(null) }
                    val artistsTextStyle = MaterialTheme.typography.titleMedium.copy(color = textColor)
                    Text(
                        text = annotatedArtists,
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // requireUnconsumed = false lets this see every down even when
                                // another handler has consumed it. It only records the point and
                                // never consumes the event.
                                awaitEachGesture {
                                    tapPosition = awaitFirstDown(requireUnconsumed = false).position
                                }
                            }
                            .combinedClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true,
                                onLongClick = {
                                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                                    clipboard?.setPrimaryClip(ClipData.newPlainText(null, annotatedArtists.text))
                                },
                                onClick = {
                                    val offset = tapPosition
                                    val layout = artistsLayout
                                    if (offset != null && layout != null) {
                                        // Maps the touch point to a character offset and takes the
                                        // first annotation at that offset. Tapping offset 3 in "A,
                                        // B" yields b2 and opens "artist/b2"; tapping the comma
                                        // finds no annotation and does nothing. No tap point or no
                                        // layout means no navigation.
                                        val index = layout.getOffsetForPosition(offset)
                                        annotatedArtists.getStringAnnotations(index, index).firstOrNull()
                                            ?.let { annotation ->
                                                navController.navigate("artist/${annotation.item}")
                                            }
                                    }
                                },
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onTextLayout = { artistsLayout = it },
                        style = artistsTextStyle,
                    )
                }
            }
        }

        Spacer(Modifier.width(12.dp))

        // The cast button (its icon the code's PlayerActionLambdas kind 12) shows the cast screen in the menu sheet;
        // the screen's back closes it.
        val castLabel = stringResource(R.string.cast_screen_title)
        IconButton({ actions.show { CastScreen(onBack = actions::dismiss) } }, Modifier.semantics { contentDescription = castLabel }) {
            PlayerActionLambdas(12, 0).invoke(currentComposer, 0)
        }

        if (useNewButtons) {
            // The two shapes mirror each other, rounded on the outer sides and nearly square where
            // they meet, so the share and like buttons read as one split pill.
            val shareShape = RoundedCornerShape(50.dp, 5.dp, 5.dp, 50.dp)
            val favShape = RoundedCornerShape(5.dp, 50.dp, 50.dp, 5.dp)

            var shareFocused by remember { mutableStateOf(false) }
            val shareBorderColor by animateColorAsState(
                targetValue = if (shareFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                label = "share_focus",
            )
            var favFocused by remember { mutableStateOf(false) }
            val favBorderColor by animateColorAsState(
                targetValue = if (favFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                label = "fav_focus",
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Share sends the track title as plain text through the system chooser. The like
                // button beside it toggles through the view model, and its icon follows
                // currentSong's liked flag.
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(shareShape)
                        .background(buttonContainerColor)
                        .border(3.dp, shareBorderColor, shareShape)
                        .focusable()
                        .onFocusChanged { shareFocused = it.isFocused }
                        .clickable {
                            // The chooser is created with a null title, so the system picks its
                            // own.
                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, mediaMetadata.title)
                            }
                            context.startActivity(Intent.createChooser(intent, null))
                        },
                ) {
                    Image(
                        painter = painterResource(R.drawable.share),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(iconColor),
                    )
                }

                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(favShape)
                        .background(buttonContainerColor)
                        .border(3.dp, favBorderColor, favShape)
                        .focusable()
                        .onFocusChanged { favFocused = it.isFocused }
                        .clickable { viewModel.toggleLike() },
                ) {
                    // Both a null song and a song without the liked flag show the outline icon.
                    Image(
                        painter = painterResource(
                            if (currentSong.value?.song?.liked == true) R.drawable.favorite else R.drawable.favorite_border
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(iconColor),
                    )
                }
            }
        } else {
            // The classic layout offers share and a menu instead of the like button, both 40 dp
            // with fully rounded corners.
            var shareFocused by remember { mutableStateOf(false) }
            val shareBorderColor by animateColorAsState(
                targetValue = if (shareFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                label = "old_share_focus",
            )
            var menuFocused by remember { mutableStateOf(false) }
            val menuBorderColor by animateColorAsState(
                targetValue = if (menuFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                label = "old_menu_focus",
            )

            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(buttonContainerColor)
                    .border(3.dp, shareBorderColor, RoundedCornerShape(24.dp))
                    .focusable()
                    .onFocusChanged { shareFocused = it.isFocused }
                    .clickable {
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, mediaMetadata.title)
                        }
                        context.startActivity(Intent.createChooser(intent, null))
                    },
            ) {
                Image(
                    painter = painterResource(R.drawable.share),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(iconColor),
                )
            }

            Spacer(Modifier.size(12.dp))

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(buttonContainerColor)
                    .border(3.dp, menuBorderColor, RoundedCornerShape(24.dp))
                    .focusable()
                    .onFocusChanged { menuFocused = it.isFocused }
                    .clickable {
                        // Opens PlayerMenu in the shared actions host, giving it the queue sheet
                        // state and page state so the menu can act on them.
                        actions.show {
                            PlayerMenu(
                                mediaMetadata = mediaMetadata,
                                navController = navController,
                                sheetState = scrollbar,
                                pageState = pageState,
                            )
                        }
                    },
            ) {
                Image(
                    painter = painterResource(R.drawable.more_horiz),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor),
                )
            }
        }
    }

    Spacer(Modifier.height(12.dp))

    // Every bar variant uses PlayerHorizontalPadding − 8 dp here and again on the slider itself,
    // so the two insets add up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PlayerHorizontalPadding - 8.dp),
    ) {
        // While alt progress is on, a placeholder stands in for any slider and nothing can seek
        // from here.
        if (showAltProgress.value) {
            PlaybackProgressPlaceholder(position.longValue, readDuration(duration), focusColor)
        } else {
            when (readOption(sliderStyle)) {
                SliderStyle.DEFAULT -> {
                    // The value shows the drag position when set, else the live position. When the
                    // duration is C.TIME_UNSET the range collapses to 0..0, so the bar cannot move
                    // until a duration is known.
                    Slider(
                        value = (sliderPosition.value ?: position.longValue).toFloat(),
                        onValueChange = { sliderPosition.value = it.toLong() },
                        modifier = Modifier.padding(horizontal = PlayerHorizontalPadding - 8.dp),
                        valueRange = 0f..(if (readDuration(duration) == C.TIME_UNSET) 0f else readDuration(duration).toFloat()),
                        onValueChangeFinished = {
                            sliderPosition.value?.let {
                                // Seeks once, when the drag ends, not on every change. position is
                                // set at once so the thumb does not jump back before the frame
                                // loop catches up; clearing sliderPosition returns control to the
                                // live value.
                                viewModel.player.seekTo(it)
                                position.longValue = it
                            }
                            sliderPosition.value = null
                        },
                        colors = playerSliderColors(focusColor, backgroundStyle, useDarkTheme),
                    )
                }

                // Same seek flow as the default slider; the wave amplitude is 2 dp while playing
                // and 0 dp when paused, so the line lies flat on pause.
                SliderStyle.SQUIGGLY -> {
                    SquigglySlider(
                        value = (sliderPosition.value ?: position.longValue).toFloat(),
                        onValueChange = { sliderPosition.value = it.toLong() },
                        modifier = Modifier.padding(horizontal = PlayerHorizontalPadding - 8.dp),
                        valueRange = 0f..(if (readDuration(duration) == C.TIME_UNSET) 0f else readDuration(duration).toFloat()),
                        onValueChangeFinished = {
                            sliderPosition.value?.let {
                                viewModel.player.seekTo(it)
                                position.longValue = it
                            }
                            sliderPosition.value = null
                        },
                        colors = playerSliderColors(focusColor, backgroundStyle, useDarkTheme),
                        squigglesSpec = SquigglySlider.SquigglesSpec(
                            strokeWidth = 3.dp,
                            amplitude = if (isPlaying.value) 2.dp.coerceAtLeast(2.dp) else 0.dp,
                        ),
                    )
                }

                // Same seek flow and range; the thumb is a zero-size spacer, so only the track is
                // drawn.
                SliderStyle.SLIM -> {
                    Slider(
                        value = (sliderPosition.value ?: position.longValue).toFloat(),
                        onValueChange = { sliderPosition.value = it.toLong() },
                        modifier = Modifier.padding(horizontal = PlayerHorizontalPadding - 8.dp),
                        onValueChangeFinished = {
                            sliderPosition.value?.let {
                                viewModel.player.seekTo(it)
                                position.longValue = it
                            }
                            sliderPosition.value = null
                        },
                        thumb = { Spacer(modifier = Modifier.size(0.dp)) },
                        track = { sliderState ->
                            SliderDefaults.Track(
                                sliderState = sliderState,
                                colors = playerSliderColors(focusColor, backgroundStyle, useDarkTheme),
                            )
                        },
                        valueRange = 0f..(if (readDuration(duration) == C.TIME_UNSET) 0f else readDuration(duration).toFloat()),
                    )
                }
            }
        }
    }

    Spacer(Modifier.height(4.dp))

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PlayerHorizontalPadding + 4.dp),
    ) {
        // Shows the drag position while dragging, so the elapsed time previews where the seek will
        // land.
        Text(
            text = formatDuration(sliderPosition.value ?: position.longValue),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        // Left empty while the duration is unknown rather than formatting C.TIME_UNSET.
        Text(
            text = if (readDuration(duration) != C.TIME_UNSET) formatDuration(readDuration(duration)) else "",
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    Spacer(Modifier.height(12.dp))

    // Only episodes get the speed and 10-second skip row. Its seeks also update position right
    // away, like the slider.
    if (mediaMetadata.isEpisode) {
        SpeedSelector(
            viewModel = viewModel,
            color = textColor,
            onSeek = { target ->
                viewModel.player.seekTo(target)
                position.longValue = target
            },
        )
        Spacer(Modifier.height(12.dp))
    }

    // In portrait a weighted spacer fills the column's free height, pinning the transport row to
    // the bottom.
    if (fillRemainingSpace) {
        Spacer(Modifier.weight(1f))
    }

    if (useNewButtons) {
        val previousInteraction = remember { MutableInteractionSource() }
        val playInteraction = remember { MutableInteractionSource() }
        val nextInteraction = remember { MutableInteractionSource() }
        // The play button's shape comes from this press state (24 dp pressed, 36 dp otherwise),
        // unlike the classic button, which follows playback.
        val isPlayPressed by playInteraction.collectIsPressedAsState()

        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Previous and next are disabled from the view model's canSkip flags and take the
                // side-button colors from PlayerScreen.
                SkipButton(
                    icon = R.drawable.skip_previous,
                    enabled = canSkipPrevious.value,
                    interactionSource = previousInteraction,
                    focusColor = focusColor,
                    containerColor = sideButtonContainer.value,
                    contentColor = sideButtonContent.value,
                    onClick = { viewModel.player.seekToPrevious() },
                )
                // In playback state 4 (the state in which the icon shows replay) a press rewinds
                // to 0 and starts playing; in any other state it flips playWhenReady, which pauses
                // or resumes.
                FilledIconButton(
                    onClick = {
                        if (readIntState(playbackState) == 4) {
                            viewModel.player.seekTo(0)
                            viewModel.player.playWhenReady = true
                        } else {
                            viewModel.player.playWhenReady = !viewModel.player.playWhenReady
                        }
                    },
                    modifier = Modifier.size(72.dp),
                    shape = RoundedCornerShape(if (isPlayPressed) 24.dp else 36.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = playButtonContainer.value,
                        contentColor = playButtonContent.value,
                    ),
                    interactionSource = playInteraction,
                ) {
                    // The icon follows the same state order: replay for state 4 first, then pause
                    // while playing, else play.
                    Icon(
                        painter = painterResource(
                            if (readIntState(playbackState) == 4) R.drawable.replay
                            else if (isPlaying.value) R.drawable.pause
                            else R.drawable.play
                        ),
                        contentDescription = null,
                    )
                }
                SkipButton(
                    icon = R.drawable.skip_next,
                    enabled = canSkipNext.value,
                    interactionSource = nextInteraction,
                    focusColor = focusColor,
                    containerColor = sideButtonContainer.value,
                    contentColor = sideButtonContent.value,
                    onClick = { viewModel.player.seekToNext() },
                )
            }
        }
    } else {
        // The classic row has five weighted slots (shuffle, repeat, previous, next, like) and a
        // fixed 72 dp play button in the middle with 8 dp gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PlayerHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                ResizableIconButton(
                    icon = if (shuffleModeEnabled.value) R.drawable.shuffle_on else R.drawable.shuffle,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .align(Alignment.Center)
                        .alpha(if (shuffleModeEnabled.value) 1f else 0.5f),
                    color = textColor,
                    onClick = {
                        if (!showAltProgress.value) {
                            // Shuffle and repeat ignore taps while alt progress is shown; their
                            // icons still change.
                            viewModel.player.shuffleModeEnabled = !viewModel.player.shuffleModeEnabled
                        }
                    },
                )
            }

            Box(modifier = Modifier.weight(1f)) {
                // The icon comes from R applied to the repeat mode. Mode 0 dims the button to half
                // alpha, as shuffle does when off.
                ResizableIconButton(
                    icon = io.ktor.network.sockets.p_2.R(repeatMode.value),
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .align(Alignment.Center)
                        .alpha(if (repeatMode.value == 0) 0.5f else 1f),
                    color = textColor,
                    onClick = {
                        if (!showAltProgress.value) {
                            viewModel.toggleRepeatMode()
                        }
                    },
                )
            }

            Box(modifier = Modifier.weight(1f)) {
                ResizableIconButton(
                    icon = R.drawable.skip_previous,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                    color = textColor,
                    enabled = canSkipPrevious.value,
                    onClick = { viewModel.player.seekToPrevious() },
                )
            }

            Spacer(Modifier.width(8.dp))

            var playFocused by remember { mutableStateOf(false) }
            val playBorderColor by animateColorAsState(
                targetValue = if (playFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
                label = "landscape_play_focus",
            )
            // Its corner radius follows playPauseRoundness, so it rounds off when paused and
            // squares up while playing. The click logic matches the new-style play button.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(playPauseRoundness))
                    .background(buttonContainerColor)
                    .border(3.dp, playBorderColor, RoundedCornerShape(playPauseRoundness))
                    .focusable()
                    .onFocusChanged { playFocused = it.isFocused }
                    .clickable {
                        if (readIntState(playbackState) == 4) {
                            viewModel.player.seekTo(0)
                            viewModel.player.playWhenReady = true
                        } else {
                            viewModel.player.playWhenReady = !viewModel.player.playWhenReady
                        }
                    },
            ) {
                Image(
                    painter = painterResource(
                        if (readIntState(playbackState) == 4) R.drawable.replay
                        else if (isPlaying.value) R.drawable.pause
                        else R.drawable.play
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                    colorFilter = ColorFilter.tint(iconColor),
                )
            }

            Spacer(Modifier.width(8.dp))

            Box(modifier = Modifier.weight(1f)) {
                ResizableIconButton(
                    icon = R.drawable.skip_next,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                    color = textColor,
                    enabled = canSkipNext.value,
                    onClick = { viewModel.player.seekToNext() },
                )
            }

            Box(modifier = Modifier.weight(1f)) {
                // When liked, the heart uses the error color instead of the text color; a missing
                // song counts as not liked.
                ResizableIconButton(
                    icon = if (currentSong.value?.song?.liked == true) R.drawable.favorite else R.drawable.favorite_border,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .align(Alignment.Center),
                    color = if (currentSong.value?.song?.liked == true) MaterialTheme.colorScheme.error else textColor,
                    onClick = viewModel::toggleLike,
                )
            }
        }
    }
}

/**
 * Both helpers read the current value without extra logic; reading inside composition or an effect
 * subscribes that scope to changes.
 */
private fun readDuration(value: MutableLongState): Long = value.longValue
private fun readIntState(value: State<Int>): Int = value.value

/**
 * A row with a speed chip and ±10 s skip buttons. Seeks go through onSeek so the caller can also
 * update its own position state.
 */
@Composable
fun SpeedSelector(
    viewModel: PlayerViewModel,
    color: Color,
    onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes whenever the playback parameters flow emits a new value.
    val speed = viewModel.playbackParameters.collectAsState().value.speed

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the chip resets the speed to 1× and does nothing when it is already 1×.
        Row(
            modifier = Modifier
                .roundedClip(CircleShape)
                .clickable { if (speed != 1f) viewModel.player.setPlaybackSpeed(1f) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.speed),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = color,
            )
            Spacer(Modifier.width(6.dp))
            val speedOptions = SpeedOptions
            val wholeSpeed = speed.toLong()
            // Whole speeds drop the decimal: 2.0 becomes "2" and 1.5 stays "1.5" (1.5 truncates to
            // 1, which differs from 1.5). A multiplication-sign suffix follows.
            val label = if (speed == wholeSpeed.toFloat()) "$wholeSpeed" else "$speed"
            Text(
                text = label + "\u00d7",
                color = color,
                style = MaterialTheme.typography.labelLarge,
            )
        }

        // Targets are computed from the player's live position when pressed, not from the UI
        // state. At 25,000 ms the buttons ask for 15,000 and 35,000 ms; this code does no clamping
        // to 0 or to the duration.
        IconButton(
            onClick = { onSeek(viewModel.player.currentPosition - 10_000L) },
            modifier = Modifier.roundedClip(CircleShape),
        ) {
            Icon(painterResource(R.drawable.skip_previous), contentDescription = null, tint = color)
        }

        IconButton(
            onClick = { onSeek(viewModel.player.currentPosition + 10_000L) },
            modifier = Modifier.roundedClip(CircleShape),
        ) {
            Icon(painterResource(R.drawable.skip_next), contentDescription = null, tint = color)
        }
    }
}

/**
 * A filled round button that grows while pressed and draws a focus border. It takes an external
 * interactionSource so the caller can observe the press.
 */
@Composable
fun SkipButton(
    icon: Int,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    focusColor: Color,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Holds the coroutine started by a long press so that releasing or a plain click can cancel
    // it.
    var repeatJob by remember { mutableStateOf<Job?>(null) }
    var isFocused by remember { mutableStateOf(false) }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Cancels and forgets the long-press job as soon as the press ends, whatever ended it.
    LaunchedEffect(isPressed) {
        if (!isPressed) {
            repeatJob?.cancel()
            repeatJob = null
        }
    }

    val borderColor by animateColorAsState(
        targetValue = if (isFocused && shouldShowFocusHighlight()) focusColor else Color.Transparent,
        label = "skip_focus",
    )
    // The spring with damping 0.6 gives a small overshoot when moving between 56 and 60 dp.
    val buttonSize by animateDpAsState(
        targetValue = if (isPressed) 60.dp else 56.dp,
        animationSpec = spring(dampingRatio = 0.6f, stiffness = 500f),
        label = "skip_size",
    )
    val colors = IconButtonDefaults.filledIconButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
    )

    // The same interactionSource feeds both the button and combinedClickable, so the press-driven
    // size and the caller's press state see the same events.
    FilledIconButton(
        onClick = { onClick() },
        modifier = Modifier
            .size(buttonSize)
            .clip(RoundedCornerShape(32.dp))
            .border(3.dp, borderColor, RoundedCornerShape(32.dp))
            .focusable()
            .onFocusChanged { isFocused = it.isFocused }
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onLongClick = { repeatJob = scope.launch { onClick() } },
                onClick = {
                    repeatJob?.cancel()
                    onClick()
                },
            ),
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
    ) {
        // The icon takes its tint from the button's content color, so contentColor controls it.
        Icon(painter = painterResource(icon), contentDescription = null)
    }
}

/**
 * PlayerScreen in the shape the lowered Java callers (SelectionContent) use: a null [insets] takes the default
 * Modifier; run with the caller's composer.
 */
@Suppress("UNCHECKED_CAST")
fun PlayerScreen(controller: FastScrollState, navController: NavController, insets: Modifier?, isFullScreen: Boolean,
                 showSpeedOverride: Boolean?, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The composable overload is wrapped in a lambda, and a null insets becomes the plain
    // Modifier. The lambda is then called as a (Composer, Int) function with the given composer
    // and a changed value of 0, not the caller's changed argument.
    val body: @Composable () -> Unit = { PlayerScreen(controller, navController, insets ?: Modifier, isFullScreen, showSpeedOverride) }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}
