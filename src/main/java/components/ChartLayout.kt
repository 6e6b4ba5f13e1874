package components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The measures of ChartScreen's rows: the cells' padding, the gap between columns, and a text's drawn width. */
object ChartLayout {
    val CellPadding: Dp = 8.dp
    val ColumnGap: Dp = 4.dp

    /** The width [text] takes in [style] on one line, in dp. */
    fun measureTextWidth(density: Density, textMeasurer: TextMeasurer, text: String, style: TextStyle): Dp =
        with(density) { textMeasurer.measure(text, style, maxLines = 1).size.width.toDp() }
}

/**
 * The widths of ChartScreen's leading columns: the position number, the badge (with its gap), and both
 * together (the indent of a row's text under them).
 */
data class ChartColumnWidths(val position: Dp, val badge: Dp, val leading: Dp)

/** The top bar colors of the app's list screens (app.ui.appTopBarColors) under the name ChartScreens imports. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appTopBarColors(): TopAppBarColors = app.ui.appTopBarColors()
