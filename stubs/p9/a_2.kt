// androidx.compose.foundation.lazy.grid.LazyGridDslKt under an R8-merged name (i = LazyVerticalGrid)
package p9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

object a_2 {
    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, ..., content) as the creator list calls it (R8 merged
     * it here): [spacing] goes between rows and columns; the other parameters keep their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(
        columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues, spacing: Arrangement.HorizontalOrVertical,
        a: Any?, b: Any?, c: Boolean, d: Any?, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) = Fm.run(composer) {
        LazyVerticalGrid(
            columns = columns, modifier = modifier ?: Modifier, contentPadding = contentPadding,
            verticalArrangement = spacing, horizontalArrangement = spacing, content = content as LazyGridScope.() -> Unit,
        )
    }
}
