/*
 * Exposes the database's downloaded songs as one state flow and offers the same flow under a
 * second name for the downloads list.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DownloadViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val database: AppDatabase
) : ViewModel() {

    /**
     * Lazily starts collecting on the first reader and then keeps collecting, so readers see an
     * empty list until the database emits.
     */
    val downloads = database.dataSource.downloadedSongs()
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** The same downloaded songs, under the name the downloads list (PlaylistsScreen) reads. */
    val playlists get() = downloads

}
