package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp

/**
 * A home section's row of catalog items (missing from the code in this shape, written from app.ui2.HomeContent's calls;
 * [kind] names the section: 0 playlists, 1 artists, 2 albums, 3 video artists): each item drawn by [itemWrapper], the
 * composable lambda the home screen hands in (its item, composer, changed).
 */
@Composable
fun ListItemContent2(items: List<Any?>, itemWrapper: ComposableLambda, kind: Int) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(items) { item -> itemWrapper.invoke(item, currentComposer, 0) }
    }
}
