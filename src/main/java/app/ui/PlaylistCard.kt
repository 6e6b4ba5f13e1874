package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * `app.ui.PlaylistCard`: R8 merged several composables into this one class (the lowered callers name `show`,
 * `playlistCard`, `stationCard`, `subscribeButton`, `timeRangeLabel`, `card`). Here the one the story viewer calls
 * as `PlaylistCard(modifier, artworkPath)`: the loading page shown while a creator's posts (or the feed) load, a
 * spinner over the creator's picture when there is one. Callers of its other members add them here.
 */
object PlaylistCard {
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, artworkPath: String? = null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            if (artworkPath != null) {
                AsyncImage(
                    model = artworkPath,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(96.dp).clip(CircleShape),
                )
            }
            CircularProgressIndicator(color = Color.White, modifier = Modifier.size(112.dp))
        }
    }
    /** The lowered `show(modifier, artworkPath, composer, changed, mask)` (the saved-status player's empty state). */
    @JvmStatic
    fun show(modifier: Modifier?, artworkPath: String?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = { invoke(modifier ?: Modifier, artworkPath) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }
}
