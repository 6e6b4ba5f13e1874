/*
 * Turns each emitted PendingUpdate into update-dialog state, with emit delegating to handleUpdate.
 * It clears App.updateState and copies the version, notes and isNightly flag into the MutableState
 * fields. It then either shows the dialog at once or, for nightly updates, shows a snackbar, once
 * per version, whose action shows the dialog.
 */
package app.core4

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit

import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R

import app.artist.dataStore
import app.artist.getPreferenceOrDefault
import app.prefs.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class UpdateNotifier(
    val activity: MainActivity,
    val snackbarState: SnackbarHostState,
    val titleState: MutableState<String>,
    val messageState: MutableState<String>,
    val mandatoryState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>
) : FlowCollector<PendingUpdate> {
    override suspend fun emit(value: PendingUpdate) {
        handleUpdate(value)
    }

    suspend fun handleUpdate(update: PendingUpdate) {
        // Cleared before any suspension, so the update leaves App.updateState even if the snackbar
        // wait below is cancelled.
        App.updateState.set(null)

        val newVersion = update.version
        val mandatory = update.isNightly
        val notes = update.notes

        titleState.value = newVersion
        messageState.value = notes.orEmpty()
        mandatoryState.value = mandatory

        if (!mandatory) {
            visibleState.value = true
            return
        }

        // This nightly version was already announced
        if (getPreferenceOrDefault(activity.dataStore, PreferenceKeys.NotifiedNightlyVersion, "") == newVersion) return

        val message = activity.getString(R.string.nightly_update_available, newVersion)
        val snackbarData = snackbarState.showSnackbar(
            message,
            activity.getString(R.string.update_action),
            true,
            SnackbarDuration.Long
        )

        // Written after showSnackbar resumes, whether the action was tapped or the snackbar was
        // dismissed, so each nightly version is announced once. If the coroutine is cancelled
        // while the snackbar shows, nothing is written and the version is offered again.
        activity.dataStore.edit { settings ->
            settings[PreferenceKeys.NotifiedNightlyVersion] = update.version
        }
        if (snackbarData == SnackbarResult.ActionPerformed) {
            visibleState.value = true
        }
    }
}
