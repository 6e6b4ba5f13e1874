package app.core4

import androidx.datastore.preferences.core.Preferences

/** The edit block that stores [value]'s name under [key], made without a continuation (DataStore's edit makes its own). */
fun SaveEnumPreferenceAction(key: Preferences.Key<String>, value: Enum<*>): SaveEnumPreferenceAction = SaveEnumPreferenceAction(key, value, null)

/** The same for [SaveEnumPreference]. */
fun SaveEnumPreference(key: Preferences.Key<String>, value: Enum<*>): SaveEnumPreference = SaveEnumPreference(key, value, null)
