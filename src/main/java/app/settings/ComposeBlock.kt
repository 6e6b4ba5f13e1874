package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.status.StatusCreator
import app.ui.MediaGridItem
import app.ui.MediaInfo

/**
 * The home's statuses row (missing from the code, written from app.ui2.HomeContent's call
 * `ComposeBlock(statusItems, navController, statusSongState, statusAlbumState, 11)`): a card per status creator (its
 * name and avatar); a tap opens the story viewer on it (`story/{creatorId}`, as the creators' list does). The song and
 * album states are the status player's, which the home does not read.
 */
@Composable
fun ComposeBlock(items: List<Any?>, navController: NavHostController, songState: State<Any?>, albumState: State<Any?>, kind: Int) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(items.filterIsInstance<StatusCreator>(), key = { it.source.name + it.id }) { creator ->
            MediaGridItem(
                MediaInfo(MediaInfo.Kind.OTHER, creator.id, creator.displayName, null, creator.avatarPath, "story/${creator.id}", emptyList(), null),
                onClick = { navController.navigate("story/${creator.id}") },
            )
        }
    }
}
