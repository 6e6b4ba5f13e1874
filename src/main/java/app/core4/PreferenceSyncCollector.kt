/*
 * Reacts to flow values in one of two modes set by the constructor: the one-argument form parses
 * each string with ContentFilterRepository and reports failures through App.handleParseFailure;
 * the two-argument form takes a pair of flags and edits the data store.
 */
package app.core4

import androidx.datastore.preferences.core.edit

import app.artist.getDataStore2
import app.innertube.ContentFilterRepository

import com.talvito.ellavan.App

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PreferenceSyncCollector private constructor(
    private val kind: Int,
    private val app: App,
) : FlowCollector<Any?> {
    constructor(app: App) : this(0, app)
    constructor(scope: CoroutineScope, app: App) : this(1, app)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val raw = value as String?
                try {
                    ContentFilterRepository.parse(raw)
                } catch (e: Exception) {
                    App.handleParseFailure(app)
                }
            }

            else -> updatePreferences(value as Pair<Boolean, Boolean>)
        }
    }

    private suspend fun updatePreferences(flags: Pair<Boolean, Boolean>) {
        val (first, second) = flags
        // Edits only when both flags are true; for example (true, false) returns without writing.
        if (!first || !second) return

        // Failures while editing are ignored
        runCatching {
            getDataStore2(app).edit(PreferencesEditor(2, null))
        }
    }
}
