/*
 * Lays out one row of previous, play/pause and next buttons; the play button's width adapts to the
 * space the row has. The width is worked out from the row's maxWidth and animated with a spring.
 * The skip buttons call seekToPrevious and seekToNext on the view model. The play button flips
 * playPauseState, calls togglePlayPause, and shows an accent border while it has focus. All colors
 * and enabled flags come in as State, so the row recomposes when the caller changes them.
 */
package app.player2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.cast.PlayerViewModel

/**
 * Previous, play/pause and next controls of the player.
 */
@Composable
fun PlaybackControls(
    expanded: State<Boolean>,
    previousInteractionSource: MutableInteractionSource,
    dynamicAccent: Color,
    playerController: PlayerViewModel,
    playPauseState: MutableState<Boolean>,
    playInteractionSource: MutableInteractionSource,
    nextInteractionSource: MutableInteractionSource,
    canSkipPrevious: State<Boolean>,
    skipContainerColor: State<Color>,
    skipContentColor: State<Color>,
    playContainerColor: State<Color>,
    playContentColor: State<Color>,
    isPlaying: State<Boolean>,
    canSkipNext: MutableState<Boolean>,
) {
    // BoxWithConstraints exposes maxWidth, which the play-button width calculation below needs.
    BoxWithConstraints {
        val edgeSize = 60.dp
        val gap = 16.dp
        // Width left for the play button after 60dp per skip button and two 16dp gaps, but never
        // below 72dp. For example, maxWidth 360dp gives 360 - 152 = 208dp, while 200dp gives 48dp,
        // which is raised to 72dp.
        val available = (maxWidth - (gap * 2 + edgeSize * 2)).coerceAtLeast(72.dp)
        // The target is 164dp when expanded and 150dp otherwise, capped at available. With 208dp
        // available the target stays 164dp; with 72dp available both cases become 72dp. A damping
        // ratio below 1 lets the width overshoot a little before it settles.
        val playWidth = animateDpAsState(
            targetValue = (if (expanded.value) 164.dp else 150.dp).coerceAtMost(available),
            animationSpec = spring(
                dampingRatio = 0.6f,
                stiffness = 500f,
            ),
            label = "play_width",
        )
        // spacedBy uses the same gap value subtracted in the width calculation above, so the two
        // stay consistent only if both use gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize()
        ) {
            // ── Previous track ──
            SkipButton(
                R.drawable.skip_previous,
                canSkipPrevious.value,
                previousInteractionSource,
                dynamicAccent,
                skipContainerColor.value,
                skipContentColor.value,
                playerController::seekToPrevious,
            )

            // ── Play / Pause ──
            // Border shows the accent color while the button holds focus.
            val playFocused = remember { mutableStateOf(false) }
            // The border is always 3dp and only its color animates, so gaining or losing focus
            // does not shift the layout.
            val focusBorderColor = animateColorAsState(
                targetValue = if (playFocused.value) dynamicAccent else Color.Transparent,
                label = "play_button_focus",
            )
            // The local playPauseState is flipped before the view model is told to toggle. The
            // icon below reads isPlaying, not playPauseState, so it follows whatever state the
            // caller passes back. clip and border use the same 32dp rounded shape, so the border
            // follows the clipped corners.
            FilledIconButton(
                onClick = {
                    playPauseState.value = !playPauseState.value
                    playerController.togglePlayPause()
                },
                modifier = Modifier
                    .width(playWidth.value)
                    .height(68.dp)
                    .clip(RoundedCornerShape(32.dp))
                    .border(3.dp, focusBorderColor.value, RoundedCornerShape(32.dp))
                    .focusable()
                    .onFocusChanged { playFocused.value = it.isFocused },
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = playContainerColor.value,
                    contentColor = playContentColor.value,
                ),
                interactionSource = playInteractionSource,
            ) {
                // Pause is shown while playing and play otherwise.
                Icon(
                    painter = painterResource(if (isPlaying.value) R.drawable.pause else R.drawable.play),
                    contentDescription = null,
                )
            }

            // ── Next track ──
            SkipButton(
                R.drawable.skip_next,
                canSkipNext.value,
                nextInteractionSource,
                dynamicAccent,
                skipContainerColor.value,
                skipContentColor.value,
                playerController::seekToNext,
            )
        }
    }
}
