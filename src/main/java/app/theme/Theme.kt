package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.materialkolor.PaletteStyle
import com.materialkolor.rememberDynamicColorScheme

/**
 * The app's theme (ThemeKt.AppTheme, as ThemeContentLambda kind 0 restarts it): a Material 3 scheme generated from
 * [seedColor], light or [darkTheme]; [pureBlack] draws the dark background and surfaces on true black.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    pureBlack: Boolean,
    seedColor: Color,
    content: @Composable () -> Unit,
) {
    val colorScheme = rememberDynamicColorScheme(
        seedColor = seedColor,
        isDark = darkTheme,
        isAmoled = darkTheme && pureBlack,
        style = PaletteStyle.TonalSpot,
    )
    MaterialTheme(colorScheme = colorScheme, content = content)
}
