package app.artist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * WhitelistActions kind 2's list item: the given lines, one under the other. Nothing in the code builds a kind 2
 * yet, so the lines are shown as their text.
 */
@Composable
fun ItemListContent(items: List<*>) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        for (item in items) Text(item.toString())
    }
}
