package app.ui2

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
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.navigateTo

/**
 * A home row of genre chips or curated playlists (missing from the code in this shape, written from
 * app.ui2.HomeContent's calls; [kind] 0 the curated playlists, 1 podcast genres, 2 genres): an item the app knows
 * ([MediaInfo]) as a card that opens its page, any other as a chip with its name.
 */
@Composable
fun ItemSections(items: List<Any?>, navController: NavHostController, kind: Int) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(items) { item ->
            val info = MediaInfo.of(item)
            if (info != null) MediaGridItem(info, onClick = { navigateTo(navController, info.route) })
            else SuggestionChip(onClick = {}, label = { Text(item.toString()) }, modifier = Modifier.padding(horizontal = 4.dp))
        }
    }
}
