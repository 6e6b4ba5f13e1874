package app.library2

import androidx.datastore.preferences.core.Preferences
import app.settings.BackgroundStyle
import app.settings.ThemeSource

/** Maps a stored preference string to [ThemeSource] (kind 0) or [BackgroundStyle], using the default constant when missing or unknown. */
class PreferenceEnumMapper(
    @JvmField val collector: pi.i_2<Any?>,
    @JvmField val key: Preferences.Key<String>,
    @JvmField val kind: Int,
) : pi.i_2<Any?> {
    /**
     * The value of this when is unused; it only reads the enum constant, which loads that enum
     * class early.
     */
    init {
        // Loads the default constant of the enum this instance maps to
        when (kind) {
            1 -> BackgroundStyle.DEFAULT
            else -> ThemeSource.CUSTOM
        }
    }

    override suspend fun emit(value: Any?) {
        // A missing key gives null, which keeps the default below.
        val stored = (value as androidx.datastore.preferences.core.Preferences)[key]
        if (kind == 0) {
            var source = ThemeSource.CUSTOM
            if (stored != null) {
                // A stored name that matches no constant throws IllegalArgumentException and is
                // ignored, so the CUSTOM default stays.
                try {
                    source = ThemeSource.valueOf(stored)
                } catch (e: IllegalArgumentException) {
                }
            }
            collector.emit(source)
        } else {
            // Any kind other than 0 maps to BackgroundStyle; DEFAULT is used when the name is
            // missing or unknown.
            var style = BackgroundStyle.DEFAULT
            if (stored != null) {
                try {
                    style = BackgroundStyle.valueOf(stored)
                } catch (e: IllegalArgumentException) {
                }
            }
            collector.emit(style)
        }
    }
}
