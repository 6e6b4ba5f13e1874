package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.PlayEventWithSong
import app.history.HistorySource
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.SongItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The history screen: the plays recorded in the database, newest first, grouped into today, this
 * week, this month and then one group per day; or (chip "remote") the account's history from
 * YouTube Music, fetched on [trigger].
 */
@HiltViewModel
class ChipFilter @Inject constructor(
    val database: AppDatabase,
) : ViewModel() {
    val today: LocalDate get() = LocalDate.now()

    private val mutableSource = MutableStateFlow(HistorySource.LOCAL)
    val historySource: StateFlow<HistorySource> = mutableSource.asStateFlow()

    val events: StateFlow<Map<FlowBase, List<PlayEventWithSong>>> = database.events().map { events ->
        events.sortedByDescending { it.event.timestamp }.groupBy { groupOf(it.event.timestamp.toLocalDate()) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val mutableRemote = MutableStateFlow<List<SongItem>?>(null)
    /** The account's history; null until fetched (or when the fetch failed). */
    val remoteHistory: StateFlow<List<SongItem>?> = mutableRemote.asStateFlow()

    /** The group a day falls in, seen from [today]. */
    fun groupOf(date: LocalDate): FlowBase {
        val age = ChronoUnit.DAYS.between(date, today)
        return when {
            age <= 0 -> LastDay
            age < 7 -> LastWeek
            age < 30 -> LastMonth
            else -> DateItem(date)
        }
    }

    fun select(source: HistorySource) {
        mutableSource.value = source
        if (source == HistorySource.REMOTE && mutableRemote.value == null) trigger()
    }

    /** Fetches the account's history again. */
    fun trigger() {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.library(HISTORY_BROWSE_ID).onSuccess { page ->
                mutableRemote.value = page.items.filterIsInstance<SongItem>()
            }
        }
    }

    /** Removes one play from the local history. */
    fun delete(event: PlayEventWithSong) {
        database.query { delete(event.event) }
    }

    companion object {
        const val HISTORY_BROWSE_ID = "FEmusic_history"
    }
}
