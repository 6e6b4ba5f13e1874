package app.artist

/**
 * The base the checks' answers share under this name: the update check hands its screen
 * [LoadingModel], [UpToDate], [CurrentBuild], [UpdateAvailable] or [ErrorResult].
 */
abstract class StorageTarget
