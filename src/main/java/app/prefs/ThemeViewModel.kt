/*
 * Loads local playlists once at creation and exposes them as a ThemeState flow of Empty, Success
 * or Error. init first resets to Empty. The load then replaces the state with Success, holding one
 * Row of id, name and image URL per playlist, or with Error.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: MusicRepository
) : ViewModel() {

    private val _state = MutableStateFlow<ThemeState>(ThemeState.Empty)
    val uiState: StateFlow<ThemeState> = _state.asStateFlow()

    init {
        reset()
        launchInLifecycle {
            // A failure whose message is null still ends in Error, with the fixed fallback text
            // instead of the message.
            runCatching { repository.getLocalPlaylists() }
                .onSuccess { rows ->
                    _state.value = ThemeState.Success(
                        items = rows.map { ThemeState.Row(it.id, it.name, it.imageUrl) }
                    )
                }
                .onFailure { err ->
                    _state.value = ThemeState.Error(err.message ?: "Failed to load local playlists")
                }
        }
    }

    /**
     * Puts the state back to Empty; init calls this before starting the load.
     */
    fun reset(){
        _state.value = ThemeState.Empty
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
