/*
 * Draws a dimmed overlay of playback controls over the video: a back button, a quality selector,
 * previous, play/pause and next buttons, and a full-width seek bar with time labels. All state
 * comes in as Compose state objects owned by the caller. Reading them during composition makes the
 * overlay recompose when they change. The seek bar keeps a pending drag position in
 * seekPositionMs, apart from currentPositionMs, and only calls player.seekTo once the drag ends.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.cast.PlayerViewModel
import app.flow2.SongMapper

// Sentinel the player reports while the duration is unknown
private const val TIME_UNSET = -9223372036854775807L

/**
 * Holds the shared state handles and the player. Calling the instance as a composable with an
 * AnimatedVisibilityScope renders the overlay, and writes go back into the same state objects the
 * caller reads.
 */
class PlayerControls(val onBack: () -> Unit, val player: PlayerViewModel, val qualities: MutableState<List<String>>, val qualityLabel: MutableState<String>, val showQualityMenu: MutableState<Boolean>, val showSpeedMenu: MutableState<Boolean>, val canSeekPrevious: MutableState<Boolean>, val speedOptions: MutableState<List<Float>>, val canSeekNext: MutableState<Boolean>, val seekPositionMs: MutableState<Long?>, val currentPositionMs: MutableLongState, val durationMs: MutableLongState) {
	@Composable
	operator fun invoke(
		scope: AnimatedVisibilityScope,
	) {
		// Dimmed overlay drawn over the video
		Box(
			Modifier
				.fillMaxSize()
				.background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.35f), RectangleShape)
				.offset { IntOffset.Zero }
		) {
			IconButton(
				onClick = onBack,
				modifier = Modifier
					.align(Alignment.TopStart)
					.padding(8.dp)
					.clip(CircleShape)
			) {
				Icon(Icons.Filled.ArrowBack, contentDescription = null)
			}

			// Passes the available qualities and the current label, with player::setVideoQuality
			// as the quality callback. The last lambda sets showQualityMenu to true.
			QualitySelector(
				qualities.value,
				qualityLabel.value,
				player::setVideoQuality,
				Modifier
					.align(Alignment.TopEnd)
					.padding(8.dp),
				{ showQualityMenu.value = true }
			)

			// Playback Controls (Previous, Pause, Next)
			Row(
				Modifier.align(Alignment.Center),
				horizontalArrangement = Arrangement.spacedBy(24.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// The enabled flags read canSeekPrevious and canSeekNext, so both skip buttons
				// switch on or off as the caller updates those states.
				IconButton(onClick = player::seekToPrevious, modifier = Modifier.clip(CircleShape), enabled = canSeekPrevious.value) {
					Icon(Icons.Filled.SkipPrevious, contentDescription = null)
				}

				IconButton(
					onClick = { if (showSpeedMenu.value) player.pause() else player.play() },
					modifier = Modifier
						.size(72.dp)
						.clip(CircleShape)
				) {
					PlayPauseIcon(showSpeedMenu, speedOptions)
				}

				IconButton(onClick = player::seekToNext, modifier = Modifier.clip(CircleShape), enabled = canSeekNext.value) {
					Icon(Icons.Filled.SkipNext, contentDescription = null)
				}
			}

			// Seek Bar - Full Width
			Column(
				Modifier
					.align(Alignment.BottomCenter)
					.fillMaxWidth()
					.padding(horizontal = 16.dp, vertical = 8.dp)
			) {
				// While dragging, the thumb follows seekPositionMs; otherwise it falls back to
				// currentPositionMs. An unknown duration (TIME_UNSET) collapses the range to
				// 0f..0f. A known duration of 180000 gives 0f..180000f.
				Slider(
					value = (seekPositionMs.value ?: currentPositionMs.longValue).toFloat(),
					onValueChange = { seekPositionMs.value = it.toLong() },
					valueRange = 0f..(if (durationMs.longValue == TIME_UNSET) 0f else durationMs.longValue.toFloat()),
					onValueChangeFinished = {
						seekPositionMs.value?.let {
							// The seek is sent only if a drag value was recorded; a null pending
							// position skips it.
							player.seekTo(it)
							// Setting the position right away lets the thumb stay at the target
							// instead of snapping back to the old position once seekPositionMs is
							// cleared below.
							currentPositionMs.longValue = it
						}
						seekPositionMs.value = null
					}
				)
				Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
					// Shows the dragged position during a drag, so the label tracks the thumb
					// before any seek happens.
					Text(text = SongMapper.formatDuration(seekPositionMs.value ?: currentPositionMs.longValue), color = Color.White, style = MaterialTheme.typography.labelMedium)
					// Leaves the end label blank while the duration is still TIME_UNSET.
					Text(if (durationMs.longValue != TIME_UNSET) SongMapper.formatDuration(durationMs.longValue) else "", color = Color.White, style = MaterialTheme.typography.labelMedium)
				}
			}
		}
	}

}
