// e0.a_2 -> androidx.compose.foundation.lazy.grid.GridCells.Adaptive (a_2(minSize) with the size in dp)
package e0

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

fun a_2(minSize: Int): GridCells = GridCells.Adaptive(minSize.dp)
