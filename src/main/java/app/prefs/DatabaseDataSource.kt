package app.prefs

import app.database.DatabaseDao
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The DAO behind the database, under the name the download lists use for it. */
val AppDatabase.dataSource: DatabaseDao get() = dao

/** The library's downloaded songs (whitelisted artists), in the order the library holds them. */
fun DatabaseDao.downloadedSongs(): Flow<List<SongItem>> =
    allSongs().map { songs -> songs.filter { it.song.isDownloaded } }
