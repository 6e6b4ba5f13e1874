package updates

/** The notes of the version just installed, shown once in MainScreenContent's release-notes dialog. */
data class ReleaseNotes(val version: String, val notes: String)
