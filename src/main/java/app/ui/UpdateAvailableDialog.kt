/*
 * Shows a dialog offering a new version of the app. The title uses a nightly string that embeds
 * the version when the channel is NIGHTLY, and a generic one for any other channel. The body shows
 * the version, any release notes, and a line for download progress or failure. The confirm slot
 * shows Download until a downloaded file path is known, then Install. The dialog keeps no state of
 * its own: the caller runs the download and passes back downloadState, isDownloading and
 * downloadedFilePath, and each recomposition redraws from those values.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.artist.DownloadState
import app.artist.DownloadingState
import app.artist.Error
import app.channel.UpdateChannel
import com.talvito.ellavan.R

/**
 * The updater's "update available" dialog (missing, written from its call in app.settings.SettingsNavHost): the
 * version and its notes; Download starts [onDownload] and the bar follows [downloadState]; once a file is there
 * Install hands its path to [onInstall]; Cancel is [onDismiss].
 */
@Composable
fun UpdateAvailableDialog(
    releaseNotes: String?,
    version: String,
    downloadUrl: String,
    downloadState: DownloadState,
    isDownloading: Boolean,
    downloadedFilePath: String?,
    updateChannel: UpdateChannel,
    onDownload: () -> Unit,
    onInstall: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls the same onDismiss as the Cancel button,
    // so the caller sees a single way out.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                if (updateChannel == UpdateChannel.NIGHTLY) stringResource(R.string.nightly_update_available, version)
                else stringResource(R.string.update_available),
            )
        },
        text = {
            Column {
                Text(version)
                if (releaseNotes != null) Text(releaseNotes, Modifier.padding(top = 8.dp))
                // Only DownloadingState and Error add a line here; every other state shows just
                // the version and the notes.
                when (downloadState) {
                    is DownloadingState -> {
                        Text(stringResource(R.string.downloading_update), Modifier.padding(top = 8.dp))
                        // The progress is passed as a lambda, so the indicator reads
                        // downloadState.progress when it draws; the indicator treats that value as
                        // a fraction from 0 to 1.
                        LinearProgressIndicator({ downloadState.progress }, Modifier.fillMaxWidth())
                    }
                    is Error -> Text(stringResource(R.string.download_failed), Modifier.padding(top = 8.dp))
                    else -> Unit
                }
            }
        },
        confirmButton = {
            if (downloadedFilePath != null) {
                // A known file path takes priority over the download state: once it is set, the
                // button installs that path, whatever downloadState holds.
                TextButton(onClick = { onInstall(downloadedFilePath) }) { Text(stringResource(R.string.install)) }
            } else {
                // Download is disabled while a download is running, so a second tap cannot start
                // another one. It is also disabled when downloadUrl is empty, since there is
                // nothing to fetch.
                TextButton(onClick = onDownload, enabled = !isDownloading && downloadUrl.isNotEmpty()) {
                    Text(stringResource(R.string.download))
                }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
