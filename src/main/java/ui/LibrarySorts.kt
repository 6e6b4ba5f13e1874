package ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.artist.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A list's sort order as the settings store it (the enum's name under [typeKey], "descending"
 * under [descendingKey]); an unknown or missing name reads as [default], a missing flag as
 * descending.
 */
inline fun <reified T : Enum<T>> Context.sortPreference(
    typeKey: Preferences.Key<String>,
    descendingKey: Preferences.Key<Boolean>,
    default: T,
): Flow<Pair<T, Boolean>> = dataStore.data.map { preferences ->
    val type = preferences[typeKey]?.let { name -> enumValues<T>().firstOrNull { it.name == name } } ?: default
    type to (preferences[descendingKey] ?: true)
}.distinctUntilChanged()
