package app.playback.ui

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import app.artist.rememberEnumPreference
import app.settings.DarkMode
import app.settings.PreferenceKeys

/**
 * `ThemeModeProvider()` as the story viewer calls it: the theme-mode setting resolved into a dark flag (AUTO follows
 * the system, ON is dark, OFF light) and applied to the current view's window while the caller shows. This is the
 * Kotlin form of `ThemeModeProvider.ApplyDarkModeEffect` (Java, lowered, still in src/pending: its restart lambda
 * is `app.settings.LambdaDispatcher` kind 11 and its view effect `launcher.ViewThemeEffect` is missing); here the
 * effect keeps the bars' icons light over the viewer's black page and, on leaving, sets them back for the app's
 * theme (dark icons only in a light theme), as the main window does.
 */
@Composable
fun ThemeModeProvider() {
    val mode = rememberEnumPreference(PreferenceKeys.themeMode, DarkMode.AUTO).value
    val systemDark = isSystemInDarkTheme()
    val isDark = when (mode) {
        DarkMode.AUTO -> systemDark
        DarkMode.ON -> true
        DarkMode.OFF -> false
    }
    val view = LocalView.current
    DisposableEffect(view, isDark) {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val controller = (context as? Activity)?.window?.let { WindowInsetsControllerCompat(it, view) }
        controller?.isAppearanceLightStatusBars = false
        controller?.isAppearanceLightNavigationBars = false
        onDispose {
            controller?.isAppearanceLightStatusBars = !isDark
            controller?.isAppearanceLightNavigationBars = !isDark
        }
    }
}
