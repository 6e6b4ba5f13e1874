// he.y_2: the app's settings DataStore accessor (c = Context.dataStore, app.artist.SettingsDataStoreKt).
package he

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.artist.dataStore

object y_2 {
    @JvmStatic fun c(context: Context): DataStore<Preferences> = context.dataStore
}
