// x0.s8 -> androidx.compose.material3.SwipeToDismissBoxState: its (initial value, confirmValueChange) constructor,
// called from Java as s8.create(value, confirm); the density and positional threshold the real constructor also
// takes are M3's defaults (56 dp) at density 1.
package x0

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.unit.Density

object s8 {
    @JvmStatic fun create(initialValue: SwipeToDismissBoxValue, confirmValueChange: Function1<*, *>): SwipeToDismissBoxState =
        @Suppress("UNCHECKED_CAST")
        SwipeToDismissBoxState(initialValue, Density(1f), confirmValueChange as (SwipeToDismissBoxValue) -> Boolean) { 56f }
}
