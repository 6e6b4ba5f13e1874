// app.settings.ThemePickerComponents -> app.settings.ThemePickerComponentsKt (the theme screen's composables, under the facade name the lowered Java lambdas call; Color arguments as packed longs)
@file:Suppress("UNCHECKED_CAST")
package app.settings

import androidx.compose.runtime.Composer
import app.theme.ThemePalette
import lowered.Fm

object ThemePickerComponents {
    /** ThemeSwatchRow(mode, pureBlack, accent). */
    @JvmStatic fun ThemeSwatchRow(mode: DarkMode, pureBlack: Boolean, accent: Long, composer: Composer, changed: Int) =
        Fm.run(composer) { app.settings.ThemeSwatchRow(mode, pureBlack, Fm.color(accent)) }

    /** ThemeModeItem(mode, pureBlackEnabled, currentMode, pureBlack, syncing, onClick). */
    @JvmStatic fun ThemeModeItem(
        mode: DarkMode, pureBlackEnabled: Boolean, currentMode: DarkMode, pureBlack: Boolean, syncing: Boolean,
        onClick: Function0<*>, composer: Composer, changed: Int,
    ) = Fm.run(composer) {
        app.settings.ThemeModeItem(mode, pureBlackEnabled, currentMode, pureBlack, syncing, onClick as () -> Unit)
    }

    /** ThemeSection(mode, onModeChange, pureBlack, paletteSectionExpanded, palettes, accent, os, loading, onPaletteSelected). */
    @JvmStatic fun ThemeSection(
        mode: DarkMode, onModeChange: Function1<*, *>, pureBlack: Boolean, paletteSectionExpanded: Function1<*, *>,
        palettes: List<*>, accent: Long, os: Boolean, loading: Boolean, onPaletteSelected: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = Fm.run(composer) {
        app.settings.ThemeSection(
            mode, onModeChange as (DarkMode) -> Unit, pureBlack, paletteSectionExpanded as (Boolean) -> Unit,
            palettes as List<ThemePalette>, Fm.color(accent), os, loading, onPaletteSelected as (ThemePalette) -> Unit,
        )
    }

    /** PaletteItem(palette, selected, isDark, onClick). */
    @JvmStatic fun ThemePaletteItem(palette: ThemePalette, selected: Boolean, isDark: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        Fm.run(composer) { app.settings.PaletteItem(palette, selected, isDark, onClick as () -> Unit) }
}
