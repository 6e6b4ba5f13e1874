/*
 * Renders one of two layouts from the same constructor fields, chosen by isExpanded: 0 builds a
 * draggable panel with rounded top corners, and any other value builds centred text sized to fit
 * its box. The fields state, p and scope are untyped and cast inside each branch, so callers must
 * pass the types that branch expects or the cast throws ClassCastException. In the panel branch,
 * vertical drags write into a MutableFloatState owned by the caller. In the text branch, the font
 * size starts from a length-based bucket and is then passed through calculateTextSize.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The colour none is the panel background in branch 0 and the text colour in every other branch.
 */
class AnimatedTextContent(
    val none: Color,
    val state: Any,
    val p: Any,
    val isExpanded: Int
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (isExpanded) {
            0 -> {
                val sheet = state as ExpandableState
                val offset = p as MutableFloatState
                // Insets and the 100dp top gap come before clip and background, so the gap stays
                // unpainted. Only the panel below gets the large rounded top corners, and its
                // bottom corners stay square.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.statusBars)
                        .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal))
                        .padding(top = 100.dp)
                        .clip(
                            ShapeDefaults.Large.copy(
                                bottomEnd = CornerSize(0.dp),
                                bottomStart = CornerSize(0.dp)
                            )
                        )
                        .background(none, RectangleShape)
                        .pointerInput(Unit) {
                            // Each drag step's delta is added to the shared offset, so downward
                            // drags increase it. Consuming the change keeps parent gesture
                            // handlers from also reacting to it. The key Unit means the detector
                            // is set up once and is not restarted on recomposition.
                            detectVerticalDragGestures { change, dragAmount ->
                                change.consume()
                                offset.floatValue += dragAmount
                            }
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Drag handle
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 12.dp)
                            .size(32.dp, 4.dp)
                            .background(
                                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                                RoundedCornerShape(2.dp)
                            )
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 32.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Invokes the value held in sheet.background with the inner Column as
                        // receiver, so that content is laid out top-aligned inside the 16dp side
                        // and 32dp bottom padding.
                        sheet.background.value(this)
                    }
                }
            }
            else -> {
                val text = state as String
                val density = p as Density
                val constraints = scope as BoxWithConstraintsScope
                val maxWidth = constraints.maxWidth
                val maxHeight = constraints.maxHeight
                val baseStyle = TextStyle(
                    color = none,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.005.em,
                    textAlign = TextAlign.Center
                )
                val textMeasurer = rememberTextMeasurer()
                // Longer texts start from a smaller font size
                val fontSize = if (text.length < 50) {
                    24.sp
                } else if (text.length < 100) {
                    20.sp
                } else if (text.length < 200) {
                    // A 120-character string misses the first two thresholds and starts at 17.sp;
                    // strings of 300 or more characters start at 13.sp.
                    17.sp
                } else if (text.length < 300) {
                    15.sp
                } else {
                    13.sp
                }
                // An 8dp margin is taken off each dimension of the box before fitting.
                val estimatedWidth = maxWidth - 8.dp
                val estimatedHeight = maxHeight - 8.dp
                // Receives the text, the reduced box, the density, the starting size, 18.sp, the
                // base style and the measurer; its result becomes the font size actually used.
                val adjustedFontSize = calculateTextSize(
                    text,
                    estimatedWidth,
                    estimatedHeight,
                    density,
                    fontSize,
                    18.sp,
                    baseStyle,
                    textMeasurer
                )
                val lineHeightValue = adjustedFontSize.value.sp
                // Line height is 1.2 times the fitted size; for example, 20sp text gets 24sp
                // lines.
                val finalStyle = baseStyle.copy(
                    fontSize = adjustedFontSize,
                    lineHeight = lineHeightValue * 1.2f
                )
                // Any text that still overflows after fitting is cut off with an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = finalStyle
                )
            }
        }
    }
}
