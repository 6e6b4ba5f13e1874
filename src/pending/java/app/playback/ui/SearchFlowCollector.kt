/*
 * Collects one DAO flow for query into mutableState, and run suspends while collecting. Mode 0
 * observes episodes and any other mode observes podcasts, each through a StateFlowCollector whose
 * second argument matches the branch.
 */
package app.playback.ui

import androidx.compose.runtime.MutableState
import data.MusicDatabase

class SearchFlowCollector(
    val repository: MusicDatabase,
    val query: String,
    val mutableState: MutableState<Any?>,
    val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 ->
                repository.dao
                    .observeEpisode(query)
                    .collect(
                        StateFlowCollector(mutableState, 0),
                    )
            else ->
                repository.dao
                    .observePodcast(query)
                    .collect(StateFlowCollector(mutableState, 1))
        }
    }
}
