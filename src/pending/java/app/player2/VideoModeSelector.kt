/*
 * Provides a two-option pill toggle between song mode and video mode. ModeSelector draws a
 * circular highlight that springs between two positions and lays two ModeOption icons over it.
 * Each option reports its choice through onSelect, with false for song and true for video. The
 * caller owns isVideo, so the highlight and the tints move only when the caller passes the new
 * value back.
 */
package app.player2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.ui.clipToShape

object VideoModeSelector {
    /**
     * The highlight and each option's tap target both use this size, so they line up exactly.
     */
    val iconSize: androidx.compose.ui.unit.Dp = 28.dp
    /**
     * The gap between options, also reused as outer padding, so the highlight sits inset from the
     * pill edge by the same amount.
     */
    val iconSpacing: androidx.compose.ui.unit.Dp = 3.dp
    val iconPadding: androidx.compose.ui.unit.Dp = iconSpacing

    @Composable
    fun ModeSelector(isVideo: Boolean, onSelect: (Boolean) -> Unit, modifier: Modifier, color: Color = MaterialTheme.colorScheme.primary) {
        // For example, video mode targets 28 + 3 = 31dp, the start of the second icon in the
        // spaced row, and song mode targets 0dp.
        val thumbOffset: State<Dp> = animateDpAsState(
            if (isVideo) iconSize + iconSpacing else 0.dp,
            spring(
                stiffness = 400f,
                dampingRatio = 0.5f,
                visibilityThreshold = null
            ),
            "video_mode_thumb"
        )
        val shape = CircleShape
        // The padding is applied after the surface modifier, so the highlight and the row are both
        // inset by iconPadding inside the shape.
        val rowModifier = modifier.shapedSurface(shape).padding(iconPadding)
        Box(rowModifier) {
            // Highlight that slides under the selected option
            Box(
                Modifier
                    .padding(start = thumbOffset.value)
                    .size(iconSize)
                    .clip(shape)
                    .background(color, RectangleShape)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(iconSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val musicText = stringResource(R.string.song)
                ModeOption(
                    R.drawable.music_note,
                    musicText,
                    !isVideo
                ) { onSelect(false) }
                val videoText = stringResource(R.string.video)
                ModeOption(
                    R.drawable.ondemand_video,
                    videoText,
                    isVideo
                ) { onSelect(true) }
            }
        }
    }


    @Composable
    fun ModeOption(iconRes: Int, label: String, selected: Boolean, onClick: () -> Unit) {
        // Unselected icons are white at 65% alpha, and the tint animates whenever the selection
        // changes.
        val iconColor = if (selected) MaterialTheme.colorScheme.onPrimary else Color.White.copy(alpha = 0.65f)
        val iconTint = animateColorAsState(
            iconColor,
            label = "video_mode_tint"
        )
        val clickable = Modifier
            .size(iconSize)
            .clipToShape(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        Box(clickable, contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.size(16.dp),
                tint = iconTint.value
            )
        }
    }
}
