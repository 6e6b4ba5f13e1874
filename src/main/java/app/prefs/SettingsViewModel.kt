/*
 * Holds the settings screen state as a StateFlow that starts Empty and is filled once with
 * community playlists, searched with a null query. The init block resets the state first. The load
 * then copies whatever state is current and sets its rows.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.MusicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: MusicRepository
) : ViewModel() {

    private val _state = kotlinx.coroutines.flow.MutableStateFlow<SettingsState>(SettingsState.Empty)
    val uiState: StateFlow<SettingsState> = _state.asStateFlow()

    init {
        reset()
        launchInLifecycle {
            // Only success is handled. On failure runCatching captures the exception and the state
            // stays as reset left it. Each playlist becomes a Row of id, title, thumbnail and
            // subscriber count.
            runCatching { repository.searchCommunityPlaylists(null) }
                .onSuccess { res ->
                    _state.value = _state.value.copy(
                        rows = res.playlists.map {SettingsState.Row(
                            it.id,
                            it.title,
                            it.thumbnail,
                            it.subscribers
                        )
                        }
                    )
                }

        }

    }

    fun reset(){
        _state.value = SettingsState.Empty
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
