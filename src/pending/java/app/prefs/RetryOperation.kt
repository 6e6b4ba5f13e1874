/*
 * Wraps a song and its index into a Pair, and emits one empty list into a given collector.
 */
package app.prefs

import app.ui2.Song
import kotlinx.coroutines.flow.FlowCollector

class RetryOperation(private val kind: Int) {
    suspend operator fun invoke(song: Song, index: Int): Pair<Song, Int> {
        return Pair(song, index)
    }

    suspend fun emitDone(collector: FlowCollector<List<*>>) {
        collector.emit(emptyList<Any?>())
    }
}
