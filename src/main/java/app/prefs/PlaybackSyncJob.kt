/*
 * Runs one sync through the owner's syncUtils: kind 0 syncs the library, every other kind syncs
 * playlists.
 */
package app.prefs

class PlaybackSyncJob(private val kind: Int, private val owner: SyncViewModel) {
    suspend fun run() {
        when (kind) {
            0 -> owner.syncUtils.syncLibrary()
            else -> owner.syncUtils.syncPlaylists()
        }
    }
}
