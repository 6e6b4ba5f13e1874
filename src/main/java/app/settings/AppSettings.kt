package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.artist.dataStore

/** The app's settings (its preferences DataStore), as the album menu reads them. */
fun appSettings(context: Context): DataStore<Preferences> = context.dataStore
