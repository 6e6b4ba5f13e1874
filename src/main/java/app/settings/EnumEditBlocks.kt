package app.settings

import androidx.datastore.preferences.core.Preferences

/** The edit block that stores [value]'s name under [key], made without a continuation (DataStore's edit makes its own). */
fun SetEnumPreference(key: Preferences.Key<String>, value: Enum<*>): SetEnumPreference = SetEnumPreference(key, value, null)

/** The same for [PreferenceEnumSaver]. */
fun PreferenceEnumSaver(key: Preferences.Key<*>, value: Enum<*>): PreferenceEnumSaver = PreferenceEnumSaver(key, value, null)

/** The same for [EnumPreferenceWriter]. */
fun EnumPreferenceWriter(key: Preferences.Key<String>, value: Enum<*>): EnumPreferenceWriter = EnumPreferenceWriter(key, value, null)
