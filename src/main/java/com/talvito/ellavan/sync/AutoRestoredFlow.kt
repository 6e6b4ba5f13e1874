/*
 * Maps each preferences snapshot from the upstream flow to the auto-restored flag, giving a cold
 * flow of Booleans.
 */
package com.talvito.ellavan.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.settings.PreferenceKeys

class AutoRestoredFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key reads as false.
        upstream.collect { preferences -> collector.emit(preferences[PreferenceKeys.autoRestored] ?: false) }
    }
}
