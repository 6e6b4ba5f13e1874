package theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.artist.rememberPreference
import app.settings.PreferenceKeys
import app.theme.AppTheme
import app.theme.ThemePalettes
import graphics.ColorValue

/** The main window's theme as ComposeBlock kind 16 sets it up. */
object Themes {
    /** Saves the window's seed colour (a [ColorValue]) as its raw long. */
    @JvmField
    val colorSaver: Saver<ColorValue, Long> = Saver(save = { it.value }, restore = { ColorValue(it) })

    /** Whether the theme takes the system's dynamic colours: the setting is on and the system has them (Android 12+). */
    @JvmStatic
    fun supportsDynamic(composer: Composer): Boolean {
        val content: @Composable () -> Boolean = {
            rememberPreference(PreferenceKeys.dynamicTheme, false).value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Boolean).invoke(composer, 0)
    }

    /**
     * The app theme around [content]: the system's dynamic colours when [dynamic], else the scheme generated from
     * the raw [seedColor] ([AppTheme]); light or [darkTheme].
     */
    @JvmStatic
    fun appTheme(darkTheme: Boolean, dynamic: Boolean, seedColor: Long, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val inner = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            if (dynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val context = LocalContext.current
                MaterialTheme(
                    colorScheme = if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context),
                    content = inner,
                )
            } else {
                AppTheme(darkTheme, false, Color(seedColor.toULong()), inner)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The theme's defaults: the seed colour when none is stored (the brand palette's). */
object ThemeDefaults {
    @JvmField
    val seedColor: Long = ThemePalettes.defaultSeedColor
}
