/*
 * Renders one library tab either as a text label or as an icon, both chosen by the tab's ordinal.
 * The two maps must stay in the same order: 0 liked songs, 1 songs, 2 artists, 3 albums, 4
 * playlists.
 */
package app.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R
import app.settings.LanguageOption

class LibraryTabContent(
    private val tab: LanguageOption,
    private val kind: Int
) {
    @Composable
    fun Content() {
        // kind works as a two-way switch: 0 gives Text, and every other value, including
        // negatives, gives Icon.
        when (this.kind) {
            0 -> {
                Text(
                    text = when (this.tab.ordinal) {
                        0 -> stringResource(R.string.liked_songs)
                        1 -> stringResource(R.string.songs)
                        2 -> stringResource(R.string.artists)
                        3 -> stringResource(R.string.albums)
                        4 -> stringResource(R.string.playlists)
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            else -> {
                Icon(
                    painter = painterResource(
                        id = when (this.tab.ordinal) {
                            0 -> R.drawable.favorite
                            1 -> R.drawable.music_note
                            2 -> R.drawable.artist
                            3 -> R.drawable.album
                            4 -> R.drawable.queue_music
                            else -> throw NoWhenBranchMatchedException()
                        }
                    ),
                    contentDescription = null
                )
            }
        }
    }
}
