/*
 * Holds a list of latest releases that starts empty and is fetched only when refresh is called.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.MusicRepository
import app.evvevel.ReleasesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

@HiltViewModel
class ReleasesViewModel @Inject constructor(val repository: MusicRepository) :
    ViewModel() {

    val _state = MutableStateFlow<List<Any>>(
        emptyList(),
    )

    val state: StateFlow<List<Any>> =
        _state.asStateFlow()

    val mutex = Mutex()

    public fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The mutex makes overlapping refresh calls run one after another on the IO
            // dispatcher, each replacing the whole list with a fresh fetch, so the last one to
            // finish sets the state.
            mutex.withLock {
                _state.value = ReleasesRepository.evveVel()
            }
        }
    }
}
