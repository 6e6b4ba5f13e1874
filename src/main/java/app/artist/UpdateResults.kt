package app.artist

/** The update check is running (the flow's first value). */
object LoadingModel : StorageTarget()

/** No newer release than [currentVersion]. */
data class UpToDate(val currentVersion: String) : StorageTarget()

/** The latest build is the installed one ([currentVersion]), though built from another run. */
data class CurrentBuild(val currentVersion: String) : StorageTarget()
