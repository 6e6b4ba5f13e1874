/*
 * Shows the queue sheet content only while expanded, passing it two callbacks that set the sheet
 * flag and the dismiss flag to false.
 */
package app.player2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.player2.QueueSheets as PlayerComponents

class BottomSheetContent(val expanded: Boolean, val sheetState: MutableState<Boolean>, val dismissState: MutableState<Boolean>, val dismissible: Boolean) {

    @Composable
    fun ColumnScope.BottomSheet() {
        if (expanded) {
            // Each callback is remembered per state object, so recompositions reuse the same
            // lambda until another MutableState is passed.
            val sheet = remember(sheetState) { { sheetState.value = false } }
            val dismiss = remember(dismissState) { { dismissState.value = false } }
            PlayerComponents.SheetContent(sheet, dismiss, null, dismissible, false)
        }
    }
}
