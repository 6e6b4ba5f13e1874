package app.tracking

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref
import app.settings.PreferenceKeys

/**
 * Reads the referenced value at invoke time, so later changes to the ref are what get stored.
 */
class SetLastSyncCountPreference(val value: Ref.LongRef): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.LAST_SYNC_COUNT] = value.element
    }
}
