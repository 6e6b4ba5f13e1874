package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/**
 * The enum-preference write that [EnumPreferenceState] launches, under the name it calls it by: stores
 * [value]'s name under [key] in the settings DataStore, as [EnumPreferenceSaver] does.
 */
suspend fun AppSettingsViewModel(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
    EnumPreferenceSaver(context, key, value)
}
