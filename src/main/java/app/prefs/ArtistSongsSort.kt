package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow

/** Whether an artist's songs list runs newest first (the artist songs screen's sort toggle). */
val SongSortDescendingKey = booleanPreferencesKey("artistSongSortDescending")

/** An artist's library songs by the date they were added, newest first when [descending]. */
fun AppDatabase.artistSongs(artistId: String, descending: Boolean): Flow<List<SongItem>> =
    artistSongs(artistId, SongSortType.CREATE_DATE, descending)
