package app.core

import androidx.lifecycle.viewModelScope
import app.prefs.HomeViewModel4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model's action as R8 gathered it, picked by [kind]. Kind 20 is the library screen's
 * refresh: it brings the library in step with the signed-in account (liked songs, artists,
 * playlists) in the view model's scope, off the main thread, and hands back the running job.
 */
class DispatchingSupplier(private val owner: Any, private val kind: Int) : () -> Job {
    override fun invoke(): Job = when (kind) {
        20 -> {
            val viewModel = owner as HomeViewModel4
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.syncUtils.syncLibrary() }
        }
        else -> throw IllegalArgumentException("DispatchingSupplier kind $kind")
    }
}
