/*
 * Maps the service's preference data through a FlowMapper and feeds it to a ContentLoader in mode
 * 4, suspending while it collects.
 */
package app.cast

import app.artist.getDataStore2
import app.util.FlowMapper
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.flow.FlowKt

class StreamInfoObserver(val service: MusicService)
{
	suspend fun observe()
	{
		val data = getDataStore2(service).data
		val mapped = FlowMapper(data, 10)
		val collected = FlowKt.k(mapped)
		val collector = ContentLoader(service, 4)
		collected.collect(collector)
	}
}
