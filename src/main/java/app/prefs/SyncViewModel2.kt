package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.corpus.SubsetCacheManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import app.settings.PreferenceKeys

@HiltViewModel
class SyncViewModel2 @Inject constructor(
    @ApplicationContext val context: Context,
    val syncer: SubsetCacheManager,
) : ViewModel() {
    /**
     * Exposes the syncer's flow directly; no copy or stateIn is made here.
     */
    val syncStatus = syncer.stateFlow

    init {
        // Starts once when the view model is created and is cancelled when viewModelScope is
        // cleared.
        viewModelScope.launch(block = SyncViewModelTask(this, 0))
    }

    /**
     * The offline-search switch (SettingsComposeLambda kind 3 takes it as a reference): stores the setting, and
     * turning it on syncs the subsets in the syncer's scope, so leaving the screen does not stop the download.
     */
    fun setEnabled(enabled: Boolean) {
        syncer.scope.launch {
            context.getDataStore2().edit { it[PreferenceKeys.OfflineSearchEnabledKey] = enabled }
            if (enabled) syncer.syncSubsets()
        }
    }
}
