package app.artist

/**
 * The update download of the updater screen (missing, written from its calls in app.settings.SettingsNavHost):
 * idle, running with its progress (0..1), done with the file's path, or failed with a message.
 */
sealed class DownloadState {
    object Idle : DownloadState()
    data class Downloading(val progress: Float) : DownloadState()
    data class Done(val path: String) : DownloadState()
    data class Failed(val message: String) : DownloadState()
}
