package app.ui2

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.genre.PodcastGenre
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.navigateTo
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import com.talvito.ellavan.search.EllavanGenreSummary

/**
 * A home row of genre chips or curated playlists (missing from the code in this shape, written from
 * app.ui2.HomeContent's calls; [kind] 0 the curated playlists, 1 podcast genres, 2 genres): a curated playlist as a
 * card that opens its chart (CuratedPlaylistNavigation, as the playlists' screen), a genre as a chip that opens its
 * page (`genre/{id}`, as the genres' screen; a podcast genre through NavigationAction kind 8), an item the app knows
 * ([MediaInfo]) as a card that opens its page.
 */
@Composable
fun ItemSections(items: List<Any?>, navController: NavHostController, kind: Int) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(items) { item ->
            val info = MediaInfo.of(item)
            when {
                item is EllavanCuratedPlaylist -> MediaGridItem(
                    MediaInfo(MediaInfo.Kind.PLAYLIST, item.id, item.title, null, item.thumbnail, "ellavan_playlist/${item.id}", emptyList(), null),
                    onClick = { CuratedPlaylistNavigation(navController, item, 0).invoke() },
                )
                item is EllavanGenreSummary -> chip(item.title) { navController.navigate("genre/" + Uri.encode(item.id)) }
                item is PodcastGenre -> chip(item.title) { NavigationAction(navController, 8).invoke(item.id) }
                info != null -> MediaGridItem(info, onClick = { navigateTo(navController, info.route) })
                else -> chip(item.toString()) {}
            }
        }
    }
}

@Composable
private fun chip(label: String, onClick: () -> Unit) =
    SuggestionChip(onClick = onClick, label = { Text(label) }, modifier = Modifier.padding(horizontal = 4.dp))
