package app.prefs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.artist.CacheTrimLambda
import app.artist.SyncUtils
import app.core4.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.db.entities.GlanceElement
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The kid zone tab's view model, as the top bar reaches it (TopAppBarActions: `viewModel(KidZoneViewModel::class.java,
 * entry)`, the back stack entry's own factory, since the code's Hilt components hold no kid zone view model): its
 * refresh button (RefreshAction kind 10, labelled "refresh artists") downloads the content whitelist again (its
 * kid zone artists) and brings the account's subscribed artists into the library, as the artists tab's does.
 * The kid zone screen (app.ui2.KidZoneScreen) lists [artists].
 */
class KidZoneViewModel(application: Application) : AndroidViewModel(application) {
    private val syncUtils = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).connectivityHelperProvider.get() as SyncUtils

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { CacheTrimLambda(syncUtils, true)(this); syncUtils.syncArtists() }
    }

    /** The whitelist's kid-zone artists with their library song counts (LibraryQuery kind 16), by name. */
    val artists: StateFlow<List<GlanceElement>> =
        syncUtils.database().kidZoneArtists().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
