package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.GlanceElement
import app.db.entities.SongItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.ArtistRefresh

/**
 * The listening stats: the songs and albums played most in the chosen period (the last day, week,
 * month or all time), and the artists by time listened. Artists whose details are stale are
 * refreshed from YouTube Music as the list comes in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CalendarViewModel @Inject constructor(
    val database: AppDatabase,
) : ViewModel() {
    val selectedPeriod = MutableStateFlow<FlowBase>(LastWeek)

    val mostPlayedSongs: StateFlow<List<SongItem>> = selectedPeriod.flatMapLatest { period ->
        database.mostPlayedSongs(fromTimeStamp(period), limit = LIMIT)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The artists by time listened (the first list the stats screen refreshes). */
    val feedFlow: StateFlow<List<GlanceElement>> = database.artists(ArtistSortType.PLAY_TIME, true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The albums played most in the period. */
    val secondFlow: StateFlow<List<Album>> = selectedPeriod.flatMapLatest { period ->
        database.mostPlayedAlbums(fromTimeStamp(period), limit = LIMIT)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            feedFlow.collect { artists -> ArtistRefresh.refreshStale(database, artists.map { it.artist }) }
        }
    }

    fun select(period: FlowBase) {
        selectedPeriod.value = period
    }

    companion object {
        const val LIMIT = 50

        /** The start of [period] in epoch millis (UTC, as the events are stored); all time is 0. */
        fun fromTimeStamp(period: FlowBase, now: LocalDateTime = LocalDateTime.now()): Long {
            val from = when (period) {
                LastDay -> now.minusDays(1)
                LastWeek -> now.minusWeeks(1)
                LastMonth -> now.minusMonths(1)
                is DateItem -> period.date.atStartOfDay()
                else -> return 0L
            }
            return from.toInstant(ZoneOffset.UTC).toEpochMilli()
        }
    }
}
