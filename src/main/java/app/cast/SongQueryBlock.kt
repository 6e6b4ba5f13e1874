/*
 * Runs one database action on an AppDatabase: op type 0 inserts the target metadata with
 * LibraryQuery(7), and any other op type passes the target to DataSource.refresh.
 */
package app.cast

import app.database.migration.AppDatabase
import app.database.migration.DataSource
import app.library2.LibraryQuery
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService

class SongQueryBlock(val target: MediaMetadata, val opType: Int) : (AppDatabase) -> Unit {
	override fun invoke(db: AppDatabase) {
		when (opType) {
			0 -> {
				val result = target
				val set = MusicService.sharedSet
				db.insertMetadata(result, LibraryQuery(7))
			}
			1 -> DataSource.refresh(db, target)
			2 -> DataSource.refresh(db, target)
			else -> DataSource.refresh(db, target)
		}
	}
}
