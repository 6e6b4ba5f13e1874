package app.settings

import androidx.datastore.preferences.core.Preferences
import app.settings.AutoMode
import app.settings.BackgroundStyle
import enums.ColorStyle
import app.settings.ConnectionType
import app.settings.ContentType
import app.settings.ListingMode as DefaultView
import app.settings.ListingMode
import app.settings.TextSize
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reads the string preference under [key] from each emitted
 * [Preferences], resolves it to an enum constant by name and forwards the
 * result to [downstream]. [variant] selects the enum type and the default
 * used when the key is missing or holds an unknown name.
 */
class PreferenceEnumMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val key: Preferences.Key<String>,
    @JvmField val variant: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if the upstream flow emits anything but Preferences.
        val raw = (value as Preferences)[key]
        // Several variant numbers share a branch and so decode to the same enum type and default;
        // any number not listed falls to the last branch and decodes as ColorStyle.
        val mapped: Any = when (variant) {
            0, 19, 23, 24, 25 -> parseEnum(raw, ListingMode.DEFAULT)
            1 -> parseEnum(raw, TextSize.SMALL)
            2 -> parseEnum(raw, ContentType.LIBRARY)
            3 -> parseEnum(raw, StartPage.HOME)
            4, 26 -> parseEnum(raw, BackgroundStyle.DEFAULT)
            5, 18 -> parseEnum(raw, ContentAlignment.CENTER)
            6, 22 -> parseEnum(raw, ColorStyle.DEFAULT)
            7 -> parseEnum(raw, DefaultView.QUICK_PICKS)
            8, 15, 17 -> parseEnum(raw, AutoMode.AUTO)
            9, 14, 16, 21 -> parseEnum(raw, ConnectionType.DIRECT)
            10, 11, 12, 13, 20, 27 -> parseEnum(raw, SwitchMode.AUTO)
            else -> parseEnum(raw, ColorStyle.DEFAULT)
        }
        // Exactly one value is forwarded for each Preferences received, including when the default
        // was used.
        downstream.emit(mapped)
    }
}

/** Resolves [raw] to a constant of [T], or [default] when it is null or not a known name. */
private inline fun <reified T : Enum<T>> parseEnum(raw: String?, default: T): T =
    if (raw != null) {
        // enumValueOf matches the exact constant name, case included, and throws
        // IllegalArgumentException for any other string; catching it means a renamed or removed
        // constant falls back to the default.
        try { enumValueOf<T>(raw) } catch (e: IllegalArgumentException) { default }
    } else default
