/*
 * Renders a chart entry as a fixed-width row of two columns. The first column holds the rank,
 * right-aligned. The second holds a movement marker: an arrow with the place count, or a "new" or
 * "re-entry" label. One accessibility string, chosen from string resources by the kind of
 * movement, replaces the spoken text of the visual children. Column widths come from
 * ChartRankMetrics, and measureRankWidth returns the dp width of a rank string.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.genre.MoveDown
import app.genre.MoveUp
import app.genre.MovementNew
import app.genre.MovementReentry
import app.genre.MovementUnchanged
import app.genre.Movement
import app.ui.ChartRankMetrics
import app.ui.theme.ThemeColors

object RankChangeView {
    val defaultSpacing: Dp = ThemeColors.spacing
    val smallSpacing: Dp = 4.dp

    @Composable
    fun renderRankChange(rank: Int, movement: Movement?, metrics: ChartRankMetrics, modifier: Modifier = Modifier) {
        // This `when` is an expression with no else, so it must cover every Movement subtype plus
        // null; a new subtype fails to compile until it is handled here. For up and down moves,
        // places is passed before rank, and that order must match the placeholders in those
        // resources.
        val rankText = when (movement) {
            null -> stringResource(R.string.chart_rank_only, rank)
            MovementNew -> stringResource(R.string.chart_movement_new, rank)
            MovementReentry -> stringResource(R.string.chart_movement_reentry, rank)
            MovementUnchanged -> stringResource(R.string.chart_movement_unchanged, rank)
            is MoveUp -> stringResource(R.string.chart_movement_up, movement.places, rank)
            is MoveDown -> stringResource(R.string.chart_movement_down, movement.places, rank)
        }
        // clearAndSetSemantics drops the children's semantics, so a screen reader speaks only
        // rankText and not "5" and "▲2" as separate nodes.
        Row(
            modifier = modifier
                .width(metrics.totalWidth)
                .clearAndSetSemantics { contentDescription = rankText },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End alignment together with tabular figures ("tnum") gives every digit the same
            // width, so ranks line up from row to row.
            Box(modifier = Modifier.width(metrics.rankWidth), contentAlignment = Alignment.CenterEnd) {
                Text(
                    text = rank.toString(),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium.copy(fontFeatureSettings = "tnum")
                )
            }
            // The start padding lies inside metrics.movementWidth, so the label gets that width
            // minus defaultSpacing.
            Box(
                modifier = Modifier.width(metrics.movementWidth).padding(start = defaultSpacing),
                contentAlignment = Alignment.CenterStart
            ) {
                // Lighter shades are used on dark surfaces
                when (movement) {
                    is MoveUp -> renderMovementLabel("▲", movement.places, Color(if (MaterialTheme.colorScheme.surface.luminance() < 0.5f) 4286562175L else 4281236786L))
                    is MoveDown -> renderMovementLabel("▼", movement.places, Color(if (MaterialTheme.colorScheme.surface.luminance() < 0.5f) 4294929256L else 4291176488L))
                    MovementNew -> renderText(stringResource(R.string.chart_new), MaterialTheme.colorScheme.primary)
                    MovementReentry -> renderText(stringResource(R.string.chart_reentry), MaterialTheme.colorScheme.onSurfaceVariant)
                    // Nothing is drawn here, but the box still takes its full width, which keeps
                    // the rank column aligned with rows that do have markers.
                    MovementUnchanged, null -> Unit
                }
            }
        }
    }

    @Composable
    fun renderMovementLabel(arrow: String, places: Int, primaryColor: Color) {
        // Tabular figures keep labels such as "▲12" at a steady width between rows.
        val labelStyle = MaterialTheme.typography.labelMedium.copy(fontFeatureSettings = "tnum")
        Text(text = "$arrow$places", color = primaryColor, maxLines = 1, style = labelStyle)
    }

    @Composable
    fun renderText(
        text: String,
        color: Color
    ) {
        Text(text = text, color = color, maxLines = 1, style = MaterialTheme.typography.labelMedium)
    }

    /**
     * measure returns a size in pixels, toDp divides it by the density, and .value drops the unit;
     * a width of 60px at density 2 returns 30f.
     */
    fun measureRankWidth(density: Density, measurer: TextMeasurer, rank: String, style: TextStyle): Float {
        return with(density) {
            measurer.measure(AnnotatedString(rank), style)
                .size
                .width
                .toDp()
                .value
        }
    }
}
