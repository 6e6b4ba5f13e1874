package app.ui

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.cast.PlayerViewModel
import app.settings.PreferenceKeys
import app.settings.TextColorMode
import app.db.entities.Lyrics
import app.core4.LocalPlayerViewModel
import app.lyrics.LyricsEntry
import app.lyrics.LyricsUtils
import app.settings.DarkMode
import app.settings.LyricsPosition as PlaybackMode
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Reads the lyrics from the player view model and parses them into timed lines. Several coroutine
 * effects track the current line from sliderPositionProvider and scroll listState to it. What
 * actually renders is only the trimmed raw text inside a bottom-padded box.
 */
@Composable
fun LyricsSlider(
    sliderPositionProvider: () -> Float,
    modifier: Modifier = Modifier
) {
    // With no PlayerViewModel in the composition local the function emits nothing, so the rest of
    // the body can rely on one being present.
    val viewModel: PlayerViewModel = LocalPlayerViewModel.current ?: return
    LocalScreenState.current
    val density = LocalDensity.current
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val playbackMode = rememberEnumPreference(PreferenceKeys.PLAYBACK_MODE, PlaybackMode.CENTER)
    val lyricsDisplay = rememberPreference(PreferenceKeys.LYRICS_DISPLAY, true)
    val autoScroll = rememberPreference(PreferenceKeys.LYRICS_AUTO_SCROLL, true)
    val coroutineScope = rememberCoroutineScope()
    val playbackState by viewModel.playbackState.collectAsState()
    val lyrics: Lyrics? by viewModel.lyrics.collectAsState(initial = null)
    // The trimmed text feeds the parser, the synced check and the tracking effect, so a "[" after
    // leading whitespace still counts as synced.
    val lyricsText: String? = remember(lyrics) { lyrics?.text?.trim() }
    val textColorMode by rememberEnumPreference(PreferenceKeys.TEXT_COLOR_MODE, TextColorMode.DEFAULT)
    val darkMode by rememberEnumPreference(PreferenceKeys.DARK_MODE, DarkMode.AUTO)
    val systemInDarkTheme = isSystemInDarkTheme()
    // AUTO follows the system setting; otherwise only DarkMode.ON means dark and every other value
    // means light.
    val useDarkTheme = remember(darkMode, systemInDarkTheme) {
        if (darkMode == DarkMode.AUTO) systemInDarkTheme else darkMode == DarkMode.ON
    }

    // Lines are reparsed only when the trimmed text changes. Null text or the "LYRICS_NOT_FOUND"
    // sentinel gives an empty list, text starting with "[" is parsed as synced, and anything else
    // becomes plain lines. In the synced branch the entries are sorted first and HEAD_ENTRY is
    // appended after sorting, so it is the last element.
    val lines = remember(lyricsText) {
        if (lyricsText == null || lyricsText == "LYRICS_NOT_FOUND") {
            emptyList()
        } else if (lyricsText.startsWith("[")) {
            // Synced lyrics: every line may carry one or more time tags
            lyricsText.lines().flatMap { line ->
                val match = if (line.isNotEmpty()) LyricsUtils.LINE_REGEX.matchEntire(line.trim()) else null
                // An empty line, or one that LINE_REGEX doesn't match in full, adds nothing. Group
                // 1 holds every time tag and group 3 the text, so a line with two tags gives two
                // entries that share one text.
                match?.let {
                    val times = it.groupValues[1]
                    val text = it.groupValues[3]
                    LyricsUtils.TIME_REGEX.findAll(times).map { timeMatch ->
                        val minutes = timeMatch.groupValues[1].toLong()
                        val wholeSeconds = timeMatch.groupValues[2].toLong()
                        val fraction = timeMatch.groupValues[3]
                        // A two-digit fraction is hundredths and is multiplied by 10; a fraction
                        // of any other length is used as is. Example: 1 minute, 05 seconds and
                        // fraction "50" give 60000 + 5000 + 500 = 65500 ms, and fraction "500"
                        // gives the same.
                        val millis = fraction.toLong() * if (fraction.length == 2) 10 else 1
                        LyricsEntry(minutes * 60000 + wholeSeconds * 1000 + millis, text)
                    }.toList()
                } ?: emptyList()
            }.sorted() + listOf(LyricsEntry.HEAD_ENTRY)
        } else {
            // Plain text gets made-up times of 0, 100, 200 ms and so on by index, which only keeps
            // the order; the tracking loop below returns early for this case.
            lyricsText.lines().mapIndexed { index, line -> LyricsEntry(index * 100L, line) }
        }
    }
    // Same test the parser and the tracking effect use, so all three agree on which mode applies.
    val isSynced = remember(lyricsText) {
        !lyricsText.isNullOrEmpty() && lyricsText.startsWith("[")
    }

    val textColor = when (textColorMode) {
        TextColorMode.DEFAULT -> MaterialTheme.colorScheme.f
        else -> if (useDarkTheme) MaterialTheme.colorScheme.q else MaterialTheme.colorScheme.b
    }

    // -1 means no current line. Unlike the scroll bookkeeping below, this is not saveable, so
    // after recreation it stays -1 until the polling loop sets it.
    var currentLineIndex by remember { mutableIntStateOf(-1) }
    var previousLineIndex by rememberSaveable { mutableIntStateOf(0) }
    var lastScrolledIndex by rememberSaveable { mutableIntStateOf(0) }
    var lastPreviewTime by rememberSaveable { mutableLongStateOf(0L) }
    var isSeeking by remember { mutableStateOf(false) }
    var isAppMinimized by rememberSaveable { mutableStateOf(false) }
    var initialScrollDone by rememberSaveable { mutableStateOf(false) }
    var shouldScrollToCurrentLine by rememberSaveable { mutableStateOf(false) }
    var showShareDialog by remember { mutableStateOf(false) }
    var showColorPicker by remember { mutableStateOf(false) }
    var shareLyricsData by remember { mutableStateOf<Any?>(null) }
    var showProgressDialog by remember { mutableStateOf(false) }
    var backgroundColor by remember { mutableStateOf(Color(0xFF242424)) }
    var primaryTextColor by remember { mutableStateOf(Color.c) }
    var secondaryTextColor by remember { mutableStateOf(Color.c.copy(alpha = 0.7f)) }
    var isSelectionModeActive by rememberSaveable { mutableStateOf(false) }
    val selectedIndices = remember { mutableStateListOf<Int>() }
    var showMaxSelectionToast by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    var isAnimating by remember { mutableStateOf(false) }

    // While selection is active, back ends it and clears the chosen indices.
    BackHandler(enabled = isSelectionModeActive) {
        isSelectionModeActive = false
        selectedIndices.clear()
    }

    // Keyed on the flag: setting it true starts a two-second timer that resets it, and a change
    // before the timer ends cancels the timer.
    LaunchedEffect(showMaxSelectionToast) {
        if (showMaxSelectionToast) {
            delay(TwoSecondsDuration)
            showMaxSelectionToast = false
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // ON_STOP marks the app minimized. The next ON_START clears that mark and asks for an instant
    // jump to the current line, but only if one is known. The observer is removed on dispose or
    // when the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isAppMinimized = true
            } else if (event == Lifecycle.Event.ON_START && isAppMinimized) {
                isAppMinimized = false
                shouldScrollToCurrentLine = currentLineIndex >= 0
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // A new set of lines ends any running selection
    LaunchedEffect(lines) {
        isSelectionModeActive = false
        selectedIndices.clear()
    }

    // Follows the playback position to find the current line
    LaunchedEffect(lyricsText) {
        // For empty or unsynced text the current line is cleared and the effect ends, so no
        // polling takes place.
        if (lyricsText.isNullOrEmpty() || !lyricsText.startsWith("[")) {
            currentLineIndex = -1
            return@LaunchedEffect
        }
        // Polls every 50 ms and reads the provider on each tick, so it sees the newest position
        // without recomposing. indexOfLast picks the last entry whose time is not after the
        // position, or -1 if none is.
        while (isActive) {
            delay(50)
            val position = sliderPositionProvider()
            // While isSeeking is true the index stays frozen.
            if (!isSeeking) {
                currentLineIndex = lines.indexOfLast { it.time <= position }
            }
        }
    }

    // Starting a seek clears any preview time. After a seek, a nonzero preview time is cleared two
    // seconds later, which in turn restarts the scroll effect because that effect is keyed on
    // lastPreviewTime.
    LaunchedEffect(isSeeking, lastPreviewTime) {
        if (isSeeking) {
            lastPreviewTime = 0L
        } else if (lastPreviewTime != 0L) {
            delay(TwoSecondsDuration)
            lastPreviewTime = 0L
        }
    }

    // Nothing happens for unsynced text, while minimized, with no current line, or during a
    // preview or a seek.
    LaunchedEffect(currentLineIndex, lastPreviewTime, isAppMinimized) {
        if (!isSynced || isAppMinimized) return@LaunchedEffect
        if (currentLineIndex < 0 || lastPreviewTime != 0L || isSeeking) return@LaunchedEffect
        // The first scroll, and the first one after returning from the background, jump instantly.
        // Later line changes animate only when auto-scroll is on and the line differs from the
        // last one scrolled to.
        if (!initialScrollDone || shouldScrollToCurrentLine) {
            listState.scrollToItem(currentLineIndex)
            initialScrollDone = true
            shouldScrollToCurrentLine = false
        } else if (autoScroll.value && currentLineIndex != lastScrolledIndex) {
            // animateScrollToItem suspends until the animation ends, so isAnimating stays true for
            // that whole time.
            isAnimating = true
            listState.animateScrollToItem(currentLineIndex)
            isAnimating = false
        }
        // Both indices are recorded even when no scroll happened, for example with auto-scroll
        // off, so turning auto-scroll back on animates only at the next line change.
        previousLineIndex = currentLineIndex
        lastScrolledIndex = currentLineIndex
    }

    Box(
        modifier = modifier.fillMaxSize().padding(bottom = 12.dp),
        contentAlignment = Alignment.b
    ) {
        // Shows the whole trimmed text, or an empty string when nothing is loaded. The parsed
        // lines and listState play no part in rendering.
        Text(
            text = lyricsText ?: "",
            color = textColor
        )
    }
}

/**
 * Used by both the selection toast timer and the preview-time reset.
 */
val TwoSecondsDuration: Duration = 2.seconds
val DefaultIndex = 0
