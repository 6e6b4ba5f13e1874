/*
 * Adds a Context property that gives one Preferences DataStore, stored under the name
 * sync_preferences.
 */
package app.di.entry

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.syncDataStore: DataStore<Preferences> by preferencesDataStore(name = "sync_preferences")
