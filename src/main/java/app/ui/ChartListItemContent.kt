/*
 * Renders one row of a lazy single-choice list. The row looks up its item by index, shows a radio
 * button that is on when the item equals `key`, and labels it with the string that `content`
 * produces. A tap reports the item through `onItemClick` and then sets `visibleState` to false.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChartListItemContent(
    val itemsProvider: List<Any?>,
    val onItemClick: (Any?) -> Unit,
    val visibleState: MutableState<Boolean>,
    val key: Any?,
    val content: @Composable (Any?) -> String
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        // p2 must be a valid index into itemsProvider, or this throws IndexOutOfBoundsException.
        val item = itemsProvider[p2]

        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable {
                    onItemClick(item)
                    // This runs after the callback, so the callback handles the choice while
                    // `visibleState` is still true.
                    visibleState.value = false
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null onClick the button takes no taps of its own, and the whole row's
            // clickable handles selection. The check uses equals, so a null item matches a null
            // key.
            RadioButton(selected = item == key, onClick = null)
            val label = content(item)
            Text(
                text = label,
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
