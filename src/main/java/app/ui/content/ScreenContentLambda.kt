package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.cast.PlayerViewModel
import app.playback.ui.PlayerActionHandler
import app.ui.MediaGridItem
import app.ui.MediaInfo
import androidx.compose.ui.unit.dp

/**
 * The podcasts tab's row of episodes to continue (missing from the code, written from app.ui2.HomeContent's call
 * `ScreenContentLambda(28, items, player)`): one card per library episode; a tap plays it (PlayerActionHandler kind 5).
 */
@Composable
fun ScreenContentLambda(kind: Int, items: List<Any?>, player: PlayerViewModel) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(items) { item ->
            val info = MediaInfo.of(item) ?: return@items
            MediaGridItem(info, onClick = { PlayerActionHandler(player, 5)(item) })
        }
    }
}
