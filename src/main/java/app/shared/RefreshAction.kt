package app.shared

import androidx.lifecycle.viewModelScope
import app.artist.CacheTrimLambda
import app.prefs.KidZoneViewModel
import app.prefs.LibraryViewModel3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The top bar's refresh buttons (TopAppBarActions), told apart by [kind]: 9 refreshes the artists tab (the content
 * whitelist downloaded again, CacheTrimLambda forced, then the account's subscribed artists, LibraryViewModel3's
 * SyncUtils), 10 the kid zone's (KidZoneViewModel, the same). Each runs in its view model's scope on the IO
 * dispatcher, as the library's own sync does.
 */
class RefreshAction(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (viewModel as LibraryViewModel3).let { vm -> vm.viewModelScope.launch(Dispatchers.IO) { CacheTrimLambda(vm.syncUtils, true)(this); vm.syncUtils.syncArtists() } }
            10 -> (viewModel as KidZoneViewModel).refresh()
            else -> throw IllegalArgumentException("RefreshAction: kind $kind is not in the build")
        }
    }
}
