/*
 * Exposes the repository's cached songs as a StateFlow that starts collecting as soon as the view
 * model is created and holds an empty list until the first emission.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CachedSongsRepository
import app.cache.cachedSongs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CachedSongsViewModel @Inject constructor(
    private val cachedSongsRepository: CachedSongsRepository
) : ViewModel() {
    val cachedSongs = cachedSongsRepository.cachedSongs
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
