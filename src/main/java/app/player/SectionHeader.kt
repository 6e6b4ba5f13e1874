/*
 * Draws the header of a creator-list grid section as a grid item: the title is picked from the
 * section index and drawn as medium title text with 8 dp padding. The composable body is built as
 * a lambda and then run directly against the Composer passed in.
 */
package app.player

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/** A creator-list section's header (kind 0): the name of its status source (section 0 JewishStatus, 1 YidStatus). */
class SectionHeader(private val sectionIndex: Int, private val kind: Int) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Any index other than 0 gets the YidStatus title, so a third section would show it too.
        val title = if (sectionIndex == 0) R.string.status_source_jewishstatus else R.string.status_source_yidstatus
        val content: @Composable () -> Unit = {
            Text(stringResource(title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(8.dp))
        }
        // The composable lambda is cast to its (Composer, Int) form and called with 0 as the
        // changed flags, so none of the caller's changed bits reach the text.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
