/*
 * Gives screens a Hilt-provided view model whose only content is the injected SyncUtils.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import app.artist.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SyncStatusViewModel @Inject constructor(
    val syncUtils: SyncUtils
) : ViewModel()
