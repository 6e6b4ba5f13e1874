/*
 * Republishes ManagerState.wrappedFlow as a StateFlow bound to the ViewModel scope. Eagerly starts
 * collecting at construction, so status holds the latest value before anything observes it. It
 * stays an empty list until the first emission.
 */
package app.prefs

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ManagerStateViewModel @Inject constructor(
    manager: ManagerState
) : ViewModel() {
    val status = manager.wrappedFlow
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
