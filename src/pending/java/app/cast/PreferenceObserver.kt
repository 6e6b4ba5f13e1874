/*
 * Watches the connection type preference and hands each value from the flow to a ContentLoader in
 * mode 3 for the service. observe suspends for as long as the collection runs.
 */
package app.cast

import app.artist.getDataStore2
import app.settings.ConnectionType
import app.settings.PreferenceFlowMapper
import app.settings.PreferenceKeys
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.flow.FlowKt

class PreferenceObserver(val service: MusicService)
{
	suspend fun observe() {
		val key = PreferenceKeys.connectionTypeKey
		val value = ConnectionType.DIRECT
		val data = getDataStore2(service).data
		val mapped = PreferenceFlowMapper(data, key, 16)
		val collected = FlowKt.k(mapped)
		val collector = ContentLoader(service, 3)
		collected.collect(collector)
	}
}
