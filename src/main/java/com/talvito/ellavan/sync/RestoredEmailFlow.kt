/*
 * Emits the restored email for each upstream preferences snapshot and turns a blank value into
 * null.
 */
package com.talvito.ellavan.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.settings.PreferenceKeys

class RestoredEmailFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { preferences ->
            val email = preferences[PreferenceKeys.restoredEmail]
            // A missing key and a stored empty string both emit null, so collectors need only one
            // check.
            collector.emit(if (email.isNullOrEmpty()) null else email)
        }
    }
}
