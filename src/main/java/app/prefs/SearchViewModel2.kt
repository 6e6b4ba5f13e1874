/*
 * Exposes the dao's primary and secondary item lists as one concatenated list.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SearchViewModel2 @Inject constructor(
    val database: AppDatabase
) : ViewModel() {
    private val databaseDao = database.dao

    /**
     * combine emits only once both flows have emitted, then on any change; until then state holds
     * the empty list.
     */
    val state = combine(databaseDao.primaryItems(), databaseDao.secondaryItems()) { primary, secondary ->
        primary + secondary
    }.stateIn(viewModelScope, pi.z0_2.a(2), emptyList())
}
