// app.status.StatusSaver under the name the saved-status view model takes it by (app.prefs.ManagerState), with the saved statuses grouped per creator.
package app.prefs

import app.status.StatusSaver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

typealias ManagerState = StatusSaver

/**
 * The saved statuses grouped per creator (each group oldest post first), the groups ordered by the
 * creator's name, case-insensitively.
 */
val StatusSaver.wrappedFlow: Flow<List<SavedCreatorStatuses>>
    get() = statusFlow.map { list ->
        list.groupBy { it.creatorId }
            .map { SavedCreatorStatuses(it.key, it.value.sortedBy { s -> s.postedAt }) }
            .sortedBy { it.creatorName.lowercase() }
    }
