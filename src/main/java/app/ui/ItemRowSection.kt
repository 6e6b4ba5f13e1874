/*
 * Stacks caller-supplied row composables into one grouped card-like block, under an optional title
 * and header. Each row is clipped by rowItemShape, so the first and last rows get the large outer
 * corners. The rows are tinted with a translucent surface colour and separated by itemSpacing dp
 * gaps.
 */
@file:JvmName("ItemRowSection")
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

val sectionSpacing = 12f

val itemSpacing = 4f

@Composable
fun showRows(
    title: String? = null,
    modifier: Modifier = Modifier,
    horizontalPadding: Float = 16f,
    header: (@Composable () -> Unit)? = null,
    rows: List<@Composable () -> Unit>,
) {
    // With no rows, nothing is drawn, not even the title or header.
    if (rows.isEmpty()) return

    // Unlike the inner columns, this one applies the caller's modifier, followed by the horizontal
    // padding.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)) {
        if (title != null) {
            SectionHeader(title, contentPadding = PaddingValues(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 4.dp))
        }
        if (header != null) {
            header()
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(itemSpacing.dp),
        ) {
            // Each row is clipped before its background is painted, so the rectangle fill takes
            // the rounded shape.
            rows.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(rowItemShape(index, rows.size))
                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f), RectangleShape),
                ) {
                    item()
                }
            }
        }
    }
}

// The first row gets large top corners and the last row large bottom corners.
fun rowItemShape(index: Int, count: Int): RoundedCornerShape {
    // With a single row, index 0 is both first and last, so all four corners are 24 dp.
    val top = if (index == 0) 24 else 6
    // For three rows, index 1 gets 6 dp at top and bottom, and index 2 gets 6 dp at the top and 24
    // dp at the bottom.
    val bottom = if (index == count - 1) 24 else 6
    return RoundedCornerShape(topStart = top.dp, topEnd = top.dp, bottomEnd = bottom.dp, bottomStart = bottom.dp)
}
