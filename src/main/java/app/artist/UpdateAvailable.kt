/*
 * Update notice holding the latest and current version strings, optional notes and a nightly flag.
 */
package app.artist

data class UpdateAvailable(
    val latestVersion: String,
    val currentVersion: String,
    val notes: String?,
    val isNightly: Boolean
) : StorageTarget()
