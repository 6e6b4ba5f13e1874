/*
 * Each of the three lists follows the one stored sort pair through flatMapLatest, so a change of
 * sort drops the old database query and starts a new one. downloadCount adds up the three lists'
 * sizes and changes whenever any of them emits. All four flows are shared eagerly, so they start
 * working when the view model is made and read as empty lists and 0 until the first query answers.
 */
package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import app.settings.PreferenceKeys
import app.settings.SortMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The downloads (route `downloaded_content`): downloaded songs, videos and episodes, each in the
 * downloads list's stored sort order, and how many there are in all.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DownloadSettingsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
) : ViewModel() {
    /**
     * One pair serves songs, videos and episodes alike, so the three tabs always sort the same
     * way. A missing type reads as CREATE_DATE and a missing flag as descending.
     */
    val sortOrder = context.sortPreference(PreferenceKeys.DownloadsSortTypeKey, PreferenceKeys.DownloadsSortDescendingKey, SortMode.CREATE_DATE)

    /**
     * The query returns all library songs and the filter runs in memory afterwards. For example, a
     * row with isDownloaded and isEpisode both true is left out here, as is any row with isVideo
     * true, so this list holds plain downloaded songs only.
     */
    val downloadedSongs: StateFlow<List<SongItem>> = sortOrder.flatMapLatest { (type, descending) ->
        database.librarySongs(type, descending).map { songs -> songs.filter { it.song.isDownloaded && !it.song.isVideo && !it.song.isEpisode } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Videos and episodes come straight from their own queries, with no filtering in memory.
     */
    val downloadedVideos: StateFlow<List<SongItem>> = sortOrder.flatMapLatest { (type, descending) ->
        database.downloadedVideos(type, descending)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val downloadedEpisodes: StateFlow<List<SongItem>> = sortOrder.flatMapLatest { (type, descending) ->
        database.downloadedEpisodes(type, descending)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Downloaded items of every kind. */
    val downloadCount: StateFlow<Int> = kotlinx.coroutines.flow.combine(downloadedSongs, downloadedVideos, downloadedEpisodes) { songs, videos, episodes ->
        songs.size + videos.size + episodes.size
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
}
