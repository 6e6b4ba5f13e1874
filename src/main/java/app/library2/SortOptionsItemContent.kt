/*
 * Renders a sort header as a callable object that a lazy list item invokes with its LazyItemScope.
 * A label shows the current sort type and toggles a dropdown of every SortMode entry. An arrow
 * button shows the direction. The object holds no state of its own beyond the remembered menu
 * flag. Picks and direction flips go out through the two callbacks, so the caller must rebuild the
 * object with new values for the header to change.
 */
package app.library2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.input.LambdaDispatcher
import app.ui.ResizableIconButton as ColoredIconButton
import app.settings.CustomSortKind as SongSortMode
import app.settings.SortMode

// Sort header shown as a list item: the current sort type opens a menu, the arrow flips the order.
class SortOptionsItemContent(
    private val sortType: SortMode,
    private val sortDescending: Boolean,
    private val onSortTypeChange: (SortMode) -> Unit,
    private val onSortDescendingChange: LambdaDispatcher,
    private val variant: Int,
) {
    /**
     * Takes the item scope explicitly so animateItem can be reached from outside a LazyItemScope
     * receiver.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val rowModifier = Modifier.padding(start = 16.dp)
        Row(
            // Only the second variant animates its placement in the list
            modifier = if (variant == 1) with(scope) { rowModifier.animateItem() } else rowModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered inside the item, so the menu's open state is lost if the item leaves
            // composition.
            var menuExpanded by remember { mutableStateOf(false) }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The when is used as a value, so every SortMode entry needs a branch here or the
                // code does not compile.
                Text(
                    text = stringResource(
                        when (sortType) {
                            SortMode.CREATE_DATE -> R.string.sort_by_create_date
                            SortMode.NAME -> R.string.sort_by_name
                            SortMode.ARTIST -> R.string.sort_by_artist
                            SortMode.PLAY_TIME -> R.string.sort_by_play_time
                        }
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                        ) {
                            // Toggling rather than setting true lets a second tap on the label
                            // close the menu.
                            menuExpanded = !menuExpanded
                        }
                        .padding(horizontal = 4.dp, vertical = 8.dp),
                )

                // Anchored inside the inner Row. Tapping outside goes through onDismissRequest and
                // closes it.
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                    modifier = Modifier.widthIn(min = 172.dp),
                ) {
                    // Items show the raw enum name, not the string resources used for the label.
                    // Choosing an item reports it first and then closes the menu, and the current
                    // choice is not marked.
                    SortMode.entries.forEach { type ->
                        DropdownMenuItem(
                            text = { Text(text = type.name) },
                            onClick = {
                                onSortTypeChange(type)
                                menuExpanded = false
                            },
                        )
                    }
                }

                // The cast to Any lets a SortMode be compared with a CustomSortKind value, and the
                // arrow appears only when the two are unequal.
                if (sortType as Any != SongSortMode.CUSTOM) {
                    // The click sends the negated flag. For example, with sortDescending true it
                    // sends false, and the icon stays downward until the caller passes a new
                    // sortDescending.
                    ColoredIconButton(
                        icon = if (sortDescending) R.drawable.arrow_downward else R.drawable.arrow_upward,
                        modifier = Modifier
                            .size(32.dp)
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.primary,
                        onClick = { onSortDescendingChange(!sortDescending) },
                    )
                }
            }
        }
    }
}
