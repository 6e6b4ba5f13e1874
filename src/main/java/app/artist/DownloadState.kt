package app.artist

/**
 * The update download of the updater screen (missing, written from its calls in app.settings.SettingsNavHost).
 * The code's own states extend it: [DownloadingState] (progress 0..1), [DownloadedApk] (the file) and [Error]
 * (a message); [Idle], before any download, is written. Abstract rather than sealed, since the Java
 * DownloadingState extends it.
 */
abstract class DownloadState {
    object Idle : DownloadState()
}
