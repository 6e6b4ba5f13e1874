/*
 * Maps the sync and cache-size preferences to a SettingsUiState and drops consecutive states that
 * are equal under equals. Each new state runs LoadFlowFunction(database, 4) as the collector, and
 * its emissions become an eagerly started StateFlow with an empty initial value. transformLatest
 * cancels a load still running when the preferences change.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.artist.getDataStore2
import app.cast.DownloadController
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject
import app.settings.PreferenceKeys.MaxImageCacheSizeKey
import app.settings.PreferenceKeys.MaxSongCacheSizeKey
import app.settings.PreferenceKeys.MaxSyncItemsKey
import app.settings.PreferenceKeys.PlaylistLastUpdatedLimit

@HiltViewModel
class SyncViewModel @Inject constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    downloadUtil: DownloadController,
    val syncUtils: SyncUtils,
) : ViewModel() {
    val state =
        context
            .getDataStore2()
            .data
            .map {
                // Keeps only the digits of the stored text, so "1,000" becomes "1000". Missing
                // text, or text with no digit at all, makes both item inputs fall back to "400".
                val value =
                    it[MaxSyncItemsKey]
                        ?.takeIf { valueText -> valueText.any(Char::isDigit) }
                        ?.filter(Char::isDigit)

                // Both cache sizes, stored or default, are divided by 1024 before display, so a
                // stored 2048 becomes 2.
                SettingsUiState(
                    maxSyncItemsInput = value ?: "400",
                    syncItemsInput = value ?: "400",
                    playlistLastUpdatedLimit = it[PlaylistLastUpdatedLimit].orEmpty(),
                    maxImageCacheSizeInput =
                        ((it[MaxImageCacheSizeKey]
                            ?: DEFAULT_MAX_IMAGE_CACHE_SIZE_MB) / 1024)
                            .toString(),
                    maxSongCacheSizeInput =
                        ((it[MaxSongCacheSizeKey]
                            ?: DEFAULT_MAX_SONG_CACHE_SIZE_MB) / 1024)
                            .toString(),
                )
            }
            .distinctUntilChanged()
            .transformLatest { settings -> LoadFlowFunction(database, 4)(this, settings) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<Any?>())
}
