// androidx.datastore.preferences.core.PreferencesKeys (the Java facade of stringPreferencesKey, booleanPreferencesKey, longPreferencesKey; Kotlin cannot name a file facade).
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {
    fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
    fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
    fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
}
