// coil.compose.AsyncImage -> coil3.compose.AsyncImage (the image of a model, with the app's singleton loader)
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Takes only six AsyncImage parameters; alignment, alpha and the others keep coil3's defaults.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = coil3.compose.AsyncImage(
    model = model,
    contentDescription = contentDescription,
    modifier = modifier,
    placeholder = placeholder,
    error = error,
    contentScale = contentScale,
)
