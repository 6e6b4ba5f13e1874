/*
 * Turns data store, database and download manager flows into StateFlows held by the view model.
 * Each one is shared with SharingStarted.Lazily in viewModelScope. Its upstream starts with the
 * first subscriber and keeps running until the view model is cleared. Until the first emission it
 * reads 0.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.getDataStore2
import app.settings.PlaylistSortOrder
import app.database.migration.AppDatabase
import app.status.DownloadManager
import app.util.FlowMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DownloadStatusViewModel
@Inject
constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    statusDownloadManager: DownloadManager,
) : ViewModel() {
    // Built from the data store's data, mapped with FlowMapper kind 22, together with an
    // AppEventFlow over the database.
    val recentDownloads =
        WrappedFlow(
            pi.m_2.u(
                pi.m_2.k(FlowMapper(context.getDataStore2().data, 22)),
                AppEventFlow(null, database, 0),
            ),
            0,
        ).stateIn(viewModelScope, SharingStarted.Lazily, 0)
    // All database entries, mapped with FlowMapper kind 23.
    val downloadCount =
        FlowMapper(database.dao.allEntries(), 23)
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    // The download manager's status flow, mapped with FlowMapper kind 24.
    val downloadStatus =
        FlowMapper(statusDownloadManager.statusFlow, 24)
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    // Not read anywhere in this class; the library screen reads it.
    val databaseItems =
        FlowMapper(database.playlists(PlaylistSortOrder.CREATE_DATE, true), 25)
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
}
