/*
 * Exposes an AutoMode as a read-only delegated property, read from the app's preferences data
 * store under the given string key each time it is accessed.
 */
package app.cast

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.artist.dataStore
import app.artist.readPreference
import app.settings.AutoMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceEnumProperty(
    private val context: Context,
    private val key: Preferences.Key<String>,
) : ReadOnlyProperty<Any?, AutoMode> {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): AutoMode {
        val defaultValue = AutoMode.AUTO
        val storedValue = context.dataStore.readPreference(key) ?: return defaultValue

        // A missing key and a stored name that matches no AutoMode constant both give AUTO, so a
        // stale value falls back instead of throwing.
        return try {
            AutoMode.valueOf(storedValue)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }
}
