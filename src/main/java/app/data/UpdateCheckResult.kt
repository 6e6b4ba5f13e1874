package app.data

/**
 * What a check of the updater screen found (missing, written from its calls in app.settings.SettingsNavHost): a
 * release to download, the installed version is the latest, no release at all, or a failure and its message.
 */
sealed class UpdateCheckResult {
    data class Available(val version: String, val releaseNotes: String?, val downloadUrl: String) : UpdateCheckResult()
    data class UpToDate(val currentVersion: String) : UpdateCheckResult()
    object NoRelease : UpdateCheckResult()
    data class Failed(val message: String) : UpdateCheckResult()
}
