package app.prefs

import app.db.entities.Album
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether a song or album of a library list is explicit. */
private fun isExplicit(item: Any?): Boolean = when (item) {
    is SongItem -> item.song.explicit
    is Album -> item.album.explicit
    else -> false
}

/** [list] without its explicit items when [hideExplicit]; as it is otherwise. */
internal fun withoutExplicit(list: List<*>, hideExplicit: Boolean): List<Any?> =
    if (hideExplicit) list.filterNot(::isExplicit) else list as List<Any?>

/**
 * A library list query ([upstream]) with explicit items left out when [hideExplicit]. [variant]
 * names the query it wraps (LoadFlowFunction gives each query its own number); the filtering is
 * the same for all of them.
 */
class FilteredFlow(
    private val upstream: Flow<List<*>>,
    private val hideExplicit: Boolean,
    val variant: Int,
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        upstream.collect { list -> collector.emit(withoutExplicit(list, hideExplicit)) }
    }
}

/** Passes each list it gets on to [downstream], explicit items left out when [hideExplicit]; [variant] as in FilteredFlow. */
class FilteredCollector(
    private val downstream: FlowCollector<Any?>,
    private val hideExplicit: Boolean,
    val variant: Int,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(withoutExplicit(value, hideExplicit))
    }
}
