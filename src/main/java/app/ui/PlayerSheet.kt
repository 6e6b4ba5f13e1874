package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core4.LocalMenuState
import kotlinx.coroutines.launch

/*
 * The player sheet's parts that PlayerScreen (app.player2.PlayerComponents) calls and the code does not hold,
 * written from its calls: the sheet ([BottomSheet]) over a [FastScrollState] made by [rememberBottomSheetState],
 * and the small controls and locals the player reads.
 */

/**
 * A sheet as tall as [state]'s offset, dragged up and down by [state] (a drag's end settles it through
 * FastScrollState.onDragEnd, dismissing through [onDismiss] where one is given). Collapsed it shows
 * [collapsedContent] (a tap on it expands the sheet); once it rises above the collapsed bound it shows [background]
 * and [content], the collapsed content fading out as the sheet expands.
 */
@Composable
fun BottomSheet(
    state: FastScrollState,
    modifier: Modifier = Modifier,
    background: @Composable BoxScope.() -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    collapsedContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val height = state.draggableState.value
    if (height <= 0.dp) return
    val progress = state.getFraction().coerceIn(0f, 1f)
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .draggable(state, Orientation.Vertical, onDragStopped = { velocity -> state.onDragEnd(-velocity, onDismiss) }),
    ) {
        if (progress > 0f) {
            background()
            content()
        }
        if (progress < 1f) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(state.maxDragDistance.dp)
                    .alpha(1f - progress)
                    .clickable { state.springToEnd() },
            ) { collapsedContent() }
        }
    }
}

/**
 * A sheet state whose offset moves between [dismissedBound], [collapsedBound] (the middle anchor) and
 * [expandedBound]; it starts at the anchor it last headed for (collapsed at first), kept across recreation.
 * A drag moves the offset by the drag's distance (up raises the sheet).
 */
@Composable
fun rememberBottomSheetState(dismissedBound: Dp, expandedBound: Dp, collapsedBound: Dp = dismissedBound): FastScrollState {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val anchor = rememberSaveable { mutableIntStateOf(1) }
    return remember(dismissedBound, expandedBound, collapsedBound, scope, density) {
        val start = when (anchor.intValue) {
            0 -> dismissedBound
            2 -> expandedBound
            else -> collapsedBound
        }
        val offset = Animatable(start, Dp.VectorConverter)
        offset.updateBounds(minOf(dismissedBound, expandedBound), expandedBound)
        val drag = DraggableState { delta ->
            scope.launch { offset.snapTo(offset.value - with(density) { delta.toDp() }) }
        }
        FastScrollState(drag, scope, offset, { anchor.intValue = it }, collapsedBound.value)
    }
}

/** An icon that is its own button: [icon] tinted [color], half transparent while not [enabled]. */
@Composable
fun ResizableIconButton(icon: Int, modifier: Modifier = Modifier, color: Color = Color.Unspecified, enabled: Boolean = true, onClick: () -> Unit = {}) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        colorFilter = if (color == Color.Unspecified) null else ColorFilter.tint(color),
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.5f),
    )
}

/** Clips to [shape] (the player's round speed and seek buttons). */
fun Modifier.roundedClip(shape: Shape): Modifier = clip(shape)

/** Focus borders show only while the window is worked by keys (a TV remote, a keyboard), not by touch. */
@Composable
fun shouldShowFocusHighlight(): Boolean = LocalInputModeManager.current.inputMode == InputMode.Keyboard

/** The player's name for the menu sheet's state (LocalMenuState, shown by MainScreenContent's OverlayHost). */
object SleepTimerProgress {
    @JvmField
    val overlayContent: ProvidableCompositionLocal<DialogState> = LocalMenuState
}

/**
 * The player's page state (`UpdateBanner.defaultProvider` in PlayerComponents, imported under that name: the
 * lowered UpdateBanner.kt that holds the same local waits in src/pending).
 */
object PlayerPageState {
    @JvmField
    val defaultProvider: ProvidableCompositionLocal<ExpandableState> = compositionLocalOf { ExpandableState() }
}
