/*
 * Reads the PlaylistDetails from playlistState, inserts its playlist into the database together
 * with target, then stores a copy of that same playlist through database.database.replace.
 */
package app.actions

import androidx.compose.runtime.State
import app.genre.PlaylistDetails
import media.DownloadManager
import app.database.migration.AppDatabase

class DatabaseTransaction(val target: DownloadManager, val playlistState: State<Any?>, val mode: Int) : (AppDatabase) -> Unit {
    override fun invoke(database: AppDatabase) {
        val dslBuilder = playlistState.value as PlaylistDetails?
        val playlistEntity = dslBuilder!!.playlist
        database.insert(playlistEntity, target)
        val dslBuilder2 = playlistEntity.copy()
        database.database.replace(dslBuilder2)
    }
}
