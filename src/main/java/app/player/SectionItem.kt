/*
 * Draws one creator cell of a creator-list grid. The item at the grid index is taken as a
 * StatusCreator, and CreatorLists.isSeen works out its seen state from the saved ids and the
 * handler. The cell shows a cropped circular avatar over a one-line name, and the seen state picks
 * the ring colour. A tap anywhere in the column passes the creator to onEvent. Like the section
 * header, the composable body is a lambda run against the given Composer.
 */
package app.player

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.prefs.avatarImageUrl
import app.status.ItemHandler
import app.status.StatusCreator
import coil3.compose.AsyncImage
import state.CreatorLists

/**
 * A creator of a creator-list section (kind 0, `(LazyGridItemScope, index, Composer, Int)`): the picture, ringed in
 * the primary colour while a recent post is unseen, and the name; a tap hands the creator to [onEvent].
 */
class SectionItem(
    private val items: List<*>,
    private val savedIds: Set<*>,
    private val handler: ItemHandler,
    private val onEvent: (Any?) -> Any?,
    private val kind: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // The cast throws if the list holds anything else at this index, and an index past the
        // list's end throws as well.
        val creator = items[index] as StatusCreator
        // Worked out on each invoke, outside the composable body; the ring colour below reads the
        // captured result.
        val seen = CreatorLists.isSeen(creator, savedIds, handler)
        val content: @Composable () -> Unit = {
            val ring = if (seen) MaterialTheme.colorScheme.outlineVariant else MaterialTheme.colorScheme.primary
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.clickable { onEvent(creator) }.padding(4.dp),
            ) {
                // Modifier order matters: the 64 dp box gets its 2 dp border first, then 4 dp of
                // inner padding, so the clipped image sits inside the ring with a gap instead of
                // covering it.
                AsyncImage(
                    model = avatarImageUrl(creator.avatarPath),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(64.dp).border(2.dp, ring, CircleShape).padding(4.dp).clip(CircleShape),
                )
                // Long names are cut to one line with an ellipsis, so a long name does not add
                // lines to the cell.
                Text(
                    creator.displayName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Same cast as in the section header: the caller's changed flags are replaced by 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
