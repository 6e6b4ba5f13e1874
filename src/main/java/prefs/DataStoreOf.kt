package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.artist.dataStore

/** The settings store ([app.artist.dataStore], one per process) under the name ComposeBlock kind 16 reads it by. */
fun dataStoreOf(context: Context): DataStore<Preferences> = context.dataStore
