package sa

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.settings.BackgroundStyle

/**
 * The player slider's colours (missing from the code; written from PlayerScreen's calls): the accent colour over the
 * plain background; white over an artwork background (gradient or blur), where the accent may not stand out.
 */
@Composable
fun playerSliderColors(accent: Color, backgroundStyle: BackgroundStyle, useDarkTheme: Boolean): SliderColors {
    val active = if (backgroundStyle == BackgroundStyle.DEFAULT) accent else Color.White
    val inactive = if (backgroundStyle == BackgroundStyle.DEFAULT && !useDarkTheme) active.copy(alpha = 0.24f) else active.copy(alpha = 0.3f)
    return SliderDefaults.colors(
        thumbColor = active,
        activeTrackColor = active,
        inactiveTrackColor = inactive,
        activeTickColor = Color.Transparent,
        inactiveTickColor = Color.Transparent,
    )
}
