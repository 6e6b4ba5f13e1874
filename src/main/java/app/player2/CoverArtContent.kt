/*
 * Shows the cover as a backdrop: the image is loaded at 100 by 100 pixels, cropped to fill the
 * space, blurred, and covered by a 30% black layer. The whole stack fades by the given alpha. With
 * a null cover nothing is drawn, so whatever lies behind shows through.
 */
package app.player2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * Blurred cover artwork with a dark overlay; draws nothing when there is no cover.
 */
@Composable
fun AnimatedContentScope.CoverArtContent(
    coverUri: String?,
    alpha: Float,
    context: Context,
    large: Boolean,
) {
    if (coverUri != null) {
        // Alpha is applied to the outer Box, so the image and the dark layer fade together. At
        // alpha 0 both are hidden.
        Box(modifier = Modifier.alpha(alpha)) {
            // The small load is stretched by Crop to fill the box, and the blur radius (150.dp
            // when large, else 100.dp) hides the lost detail.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(coverUri)
                    .size(100, 100)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().blur(if (large) 150.dp else 100.dp),
                contentScale = ContentScale.Crop,
            )
            // Declared after the image so it draws on top of it.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
            )
        }
    }
}
