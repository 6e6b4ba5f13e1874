package app.library2

import androidx.datastore.preferences.core.Preferences

/** The edit block that stores [value]'s name under [key], made without a continuation (DataStore's edit makes its own). */
fun StoreEnumPreference(key: Preferences.Key<String>, value: Enum<*>): StoreEnumPreference = StoreEnumPreference(key, value, null)

/** The same for the second block class. */
fun StoreEnumPreferenceSecond(key: Preferences.Key<String>, value: Enum<*>): StoreEnumPreferenceSecond = StoreEnumPreferenceSecond(key, value, null)
