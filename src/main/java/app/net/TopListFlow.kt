package app.net

import app.constants.ViewMode2
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow

/**
 * The "top N" list (route `top_playlist/{top}`): the [top] songs played most in [period], most
 * played first; a [top] that is not a number counts as 50.
 */
fun TopListFlow(top: String, database: AppDatabase, period: ViewMode2 = ViewMode2.ALL_TIME): Flow<List<SongItem>> =
    database.mostPlayedSongs(period.fromTimeStamp(), limit = top.trim().toIntOrNull() ?: 50)
