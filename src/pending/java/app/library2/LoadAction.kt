/*
 * Runs a load or update for the given album details when invoked, with kind choosing which variant
 * of the work is passed on. Without a remote id it clears the error and hands a QueryRunner to the
 * database. With one it launches a SongTitleLoader on the IO dispatcher.
 */
package app.library2

import androidx.compose.runtime.MutableState
import app.actions.SongTitleLoader
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LoadAction(
    val source: AlbumDetails,
    val errorState: MutableState<String?>,
    val database: AppDatabase,
    val scope: CoroutineScope,
    val loadingFlag: Ref.BooleanRef,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val remoteId: String? = source.playlist.remoteId
                if (remoteId == null) {
                    // nothing to fetch: update the stored entry locally
                    errorState.value = null
                    database.query(QueryRunner(source, 2))
                } else {
                    scope.launch(Dispatchers.IO, block = SongTitleLoader(source, errorState, database, null, 2))
                }
                // The flag is cleared right after the database call or the coroutine launch
                // returns, not when the launched IO work finishes.
                loadingFlag.element = false
            }

            else -> {
                val remoteId: String? = source.playlist.remoteId
                if (remoteId == null) {
                    errorState.value = null
                    database.query(QueryRunner(source, 1))
                } else {
                    scope.launch(Dispatchers.IO, block = SongTitleLoader(source, errorState, database, null, 1))
                }
                loadingFlag.element = false
            }
        }
    }
}
