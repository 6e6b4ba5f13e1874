/*
 * Collects the holder's data store, mapped with FlowMapper kind 16, into a BooleanFlowCollector
 * for the holder.
 */
package app.prefs

import app.artist.getDataStore2
import app.util.FlowMapper

class SettingsCollector(
    private val holder: PageState,
) {
    suspend fun collectSettings() {
        pi.m_2
            .k(
                FlowMapper(holder.context.getDataStore2().data, 16),
            ).collect(BooleanFlowCollector(holder, 0))
    }
}
