/*
 * Draws one centered, slightly translucent icon for a playlist entry, choosing the drawable from
 * the playlist's name and the icon flag.
 */
package app.ui

import app.db.entities.AlbumDetails
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/**
 * 状态图标显示区域 (content = )
 */
class StatusIconContent(
    val kind: AlbumDetails,
    val icon: Boolean,
    val maxSpeed: Float
) {
    @Composable
    fun Content() {
        // Matches against the localized names win over the flag, so a playlist named like the
        // liked string shows favorite_border even when icon is true. Names that match none of them
        // fall back to trending_up when icon is set, and to queue_music otherwise.
        val iconRes = when {
            kind.playlist.name == stringResource(R.string.liked) -> R.drawable.favorite_border
            kind.playlist.name == stringResource(R.string.offline) -> R.drawable.offline
            kind.playlist.name == stringResource(R.string.cached_playlist) -> R.drawable.cached
            kind.playlist.name == stringResource(R.string.uploaded_playlist) -> R.drawable.backup
            icon -> R.drawable.trending_up
            else -> R.drawable.queue_music
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The icon is sized at half of maxSpeed in dp (for example, 48 gives 24.dp) and tinted
            // with the current content color at 80% alpha.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size((maxSpeed / 2).dp),
                tint = LocalContentColor.current.copy(alpha = 0.8f)
            )
        }
    }
}
