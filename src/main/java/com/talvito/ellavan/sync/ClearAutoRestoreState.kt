/*
 * Removes the auto-restore flag, the restored email and the locked flag from a mutable preferences
 * set in one pass.
 */
package com.talvito.ellavan.sync

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.PreferenceKeys

suspend fun clearAutoRestoreState(preferences: MutablePreferences) {
    preferences.remove(PreferenceKeys.autoRestored)
    preferences.remove(PreferenceKeys.restoredEmail)
    preferences.remove(PreferenceKeys.locked)
}
