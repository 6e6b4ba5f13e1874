/*
 * Holds a nullable download state, an editing flag that starts false, and a nullable selection.
 * The download and editing states are exposed as read-only flows. The selection is kept private
 * and is not exposed.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LibraryViewModel2
@Inject
constructor(
    @ApplicationContext val context: Context,
    private val database: AppDatabase,
    ) : ViewModel() {

    // Null until a value is set.
    private val downloadState = MutableStateFlow<CoroutineState<AutoPlaylistsState>?>(null)
    val downloadFlow: StateFlow<CoroutineState<AutoPlaylistsState>?> = downloadState.asStateFlow()

    private val editingState = MutableStateFlow(false)
    val editingFlow: StateFlow<Boolean> = editingState.asStateFlow()
    private val selectionState = MutableStateFlow<SelectionState?>(null)


}
