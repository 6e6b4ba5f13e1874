/*
 * Returns a stored install identifier, or creates and saves a random UUID when the stored text is
 * absent or fails ID_PATTERN. The mutex makes concurrent first calls share one value.
 */
package app.identity

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import app.artist.readPreference
import app.settings.PreferenceKeys
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

internal object InstallIdStore {
    private val mutex = Mutex()
    private val ID_PATTERN = Regex("^[A-Za-z0-9_.:-]{4,64}$")

    suspend fun getInstallId(context: Context): String? = mutex.withLock {
        // Any read or write failure returns null instead of throwing.
        runCatching {
            val current = context.getDataStore2().readPreference(PreferenceKeys.INSTALL_ID, "")
                ?.takeIf { it.matches(ID_PATTERN) }
            val value = current ?: UUID.randomUUID().toString()
            if (value != current) {
                context.getDataStore2().edit { it[PreferenceKeys.INSTALL_ID] = value }
            }
            value
        }.getOrNull()
    }
}
