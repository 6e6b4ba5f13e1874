/*
 * Composable slot that picks its content by id and casts three untyped constructor values
 * differently in each branch. Id 0 draws a full-width, surface-coloured strip of filter chips from
 * a filter list, a selection callback and the selected-filter state. Any other id shows an item
 * detail screen.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.callbacks.SelectionCallback
import app.detail.ItemScreen
import app.models.DetailModel
import app.ui.ChipsRow

class ContentSlot(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    @Composable
    operator fun invoke(receiver: Any?, argument: Any?) {
        when (id) {
            0 -> {
                val filters = first as ArrayList<*>
                val onFilterSelected = second as (Any?) -> Unit
                val selectedFilter = third as MutableState<*>
                Box(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(vertical = 4.dp)
                ) {
                    // The state must hold a ListFilter, otherwise this cast throws
                    // ClassCastException during composition.
                    val selected = selectedFilter.value as ListFilter
                    // Keyed on the callback, so the wrapper is rebuilt only when a different
                    // callback arrives, not on every recomposition.
                    val onSelect = remember(onFilterSelected) { SelectionCallback(5, onFilterSelected) }
                    ChipsRow(filters, selected, onSelect)
                }
            }
            else -> {
                // Expects a NavController, a DetailModel and a String, in that order.
                ItemScreen(first as NavController, second as DetailModel, third as String)
            }
        }
    }
}
