package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.Event
import app.db.entities.PlayEventWithSong
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The listen history (the library screen reads [history]; the `history` route shows it): the play events with
 * their songs, the latest first (the DAO's `events()`); [remove] deletes one event.
 */
class HistoryViewModel(private val database: AppDatabase) : ViewModel() {
    val history: StateFlow<List<PlayEventWithSong>> =
        database.events().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun remove(event: Event) {
        database.query { delete(event) }
    }
}
