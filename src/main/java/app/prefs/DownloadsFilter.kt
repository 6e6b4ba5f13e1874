package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import app.settings.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The downloads list's order: the sort and its direction. */
data class DownloadsFilter(val sortType: SongSortType, val descending: Boolean)

/**
 * The downloads list's order as the settings hold it, with the downloads screen's defaults: by
 * download date (also for an unknown stored name), descending.
 */
fun Preferences.filterState(): DownloadsFilter = DownloadsFilter(
    this[PreferenceKeys.DownloadsSortTypeKey]?.let { name -> SongSortType.entries.firstOrNull { it.name == name } }
        ?: SongSortType.CREATE_DATE,
    this[PreferenceKeys.DownloadsSortDescendingKey] ?: true,
)

/** The downloaded songs in the order [state] names, again whenever the library changes. */
class FilterFlow(private val state: DownloadsFilter, private val database: AppDatabase) : Flow<List<SongItem>> {
    override suspend fun collect(collector: FlowCollector<List<SongItem>>) {
        database.downloadedSongs(state.sortType, state.descending).collect(collector)
    }
}
