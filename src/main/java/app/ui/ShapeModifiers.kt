package app.ui

import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Gives the element's focus indication its [shape] (the theme picker's options put it before clip and clickable):
 * while the clickable after it holds the focus (keys, remote), a ring in the theme's primary colour follows the shape.
 */
fun Modifier.withShape(shape: Shape): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    val ring = if (focused) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape) else Modifier
    onFocusChanged { focused = it.hasFocus }.then(ring)
}
