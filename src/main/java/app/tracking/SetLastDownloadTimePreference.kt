package app.tracking

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref
import app.settings.PreferenceKeys

/**
 * Writes the current element when invoked, not the value held when this object was created.
 */
class SetLastDownloadTimePreference(val value: Ref.LongRef): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.LAST_DOWNLOAD_TIME] = value.element
    }
}
