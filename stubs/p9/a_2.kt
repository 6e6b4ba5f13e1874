// androidx.room.util.SQLiteStatementUtil (R8-merged name; x = getColumnIndexOrThrow), with R8-merged LazyGridDslKt (i = LazyVerticalGrid)
package p9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.room.util.getColumnIndexOrThrow
import lowered.Fm
import androidx.sqlite.SQLiteStatement

object a_2 {
    /** getColumnIndexOrThrow */
    @JvmStatic
    fun x(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)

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
