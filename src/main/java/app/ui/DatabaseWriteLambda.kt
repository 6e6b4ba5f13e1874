package app.ui

import app.database.migration.AppDatabase
import app.db.entities.ItemWithValue
import app.db.entities.PlaylistSongMap

// classId 0 forwards the event to the state; otherwise moves the item to the end inside a transaction
class DatabaseWriteLambda(val itemState: androidx.compose.runtime.d1_2, val classId: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val state = this.itemState
                n1.r_2.u(p1 as u1.d0_2, state)
                return Unit
            }
            else -> {
                val database = p1 as AppDatabase
                val state = this.itemState
                val playlistId = (state.value as ItemWithValue).map.playlistId
                // Int.MAX_VALUE as the target makes the move place the item after every existing
                // position.
                database.move(playlistId, (state.value as ItemWithValue).map.position, Int.MAX_VALUE)
                // The map row is rewritten with the last position, where the move placed it.
                val updated: PlaylistSongMap = (state.value as ItemWithValue).map.copy(position = database.playlistSongMaps(playlistId, 0).lastIndex)
                database.dao.update(updated)
                return Unit
            }
        }
    }
}
