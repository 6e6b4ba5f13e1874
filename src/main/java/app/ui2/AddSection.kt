package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.SectionTitleRow
import app.ui.MediaGridItem
import app.ui.MediaInfo
import kotlinx.coroutines.CoroutineScope

/**
 * A podcast section of the home list (missing from the code, written from app.ui2.HomeContent's calls): nothing while
 * [items] is empty, else its title [titleRes] (with [onSeeAll], a tap opens the section whole) over a row of its items
 * (the one whose id is [currentId] marked); a tap hands the item to [onItemClick], a long press to [onMenuClick].
 */
fun LazyListScope.addSection(
    key: String,
    titleRes: Int,
    items: List<Any?>,
    isPlaying: Boolean,
    scope: CoroutineScope,
    currentId: String?,
    onSeeAll: (() -> Any)? = null,
    onItemClick: (Any?) -> Any,
    onMenuClick: ((Any?) -> Any)? = null,
) {
    if (items.isEmpty()) return
    item(key = key + "_title", contentType = "header") {
        if (onSeeAll != null) SectionTitleRow(titleRes) { onSeeAll() }
        else Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(12.dp, 8.dp))
    }
    item(key = key + "_list", contentType = "grid") {
        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
            items(items) { item ->
                val info = MediaInfo.of(item) ?: return@items
                MediaGridItem(
                    info,
                    isActive = isPlaying && info.id == currentId,
                    onClick = { onItemClick(item) },
                    onMenu = onMenuClick?.let { { it(item) } },
                )
            }
        }
    }
}
