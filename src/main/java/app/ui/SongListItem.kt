package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.db.entities.SongItem
import com.talvito.ellavan.R

/**
 * One library song in a list (the cached-songs screen, the library's song lists): thumbnail, title, artists and
 * length, the badges its flags ask for (liked, in the library, downloaded), a check while [isSelected], and the
 * caller's [trailingContent] (its menu button). The caller's modifier carries the clicks.
 */
@Composable
fun SongListItem(
    song: SongItem,
    modifier: Modifier = Modifier,
    showLikedIcon: Boolean = true,
    showInLibraryIcon: Boolean = false,
    showDownloadIcon: Boolean = true,
    isActive: Boolean = false,
    isPlaying: Boolean = false,
    isSelected: Boolean = false,
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    val info = MediaInfo.of(song) ?: return
    val badges = listOfNotNull(
        R.drawable.check.takeIf { isSelected },
        R.drawable.favorite.takeIf { showLikedIcon && song.song.liked },
        R.drawable.library_add_check.takeIf { showInLibraryIcon && song.song.inLibrary != null },
        R.drawable.offline.takeIf { showDownloadIcon && song.song.isDownloaded },
    )
    val trailing: @Composable () -> Unit = { Row(verticalAlignment = Alignment.CenterVertically) { trailingContent() } }
    MediaListItem(info, modifier, isActive = isActive || isSelected, isPlaying = isPlaying, trailing = trailing, badgeIcons = badges)
}
