package app.settings

import app.database.DatabaseDao
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The DAO reads and the write that MultiStepSuspendTask's kinds 0 and 2 call.

/** The library's downloaded songs, in library order (reversed when [descending]). */
fun DatabaseDao.downloadedSongs(descending: Boolean): Flow<List<SongItem>> =
    allSongs().map { songs -> songs.filter { it.song.isDownloaded }.let { if (descending) it.asReversed() else it } }

/** The songs whose download was started (a download date is set) but is not complete. */
fun DatabaseDao.cachedSongs(): Flow<List<SongItem>> =
    allSongs().map { songs -> songs.filter { !it.song.isDownloaded && it.song.dateDownload != null } }

/** Stores an artist's fetched picture ([ArtistRepository.fetchArtist] is asked for profiles without one). */
fun DatabaseDao.updateInfo(artistId: String, thumbnailUrl: String) = insertPair(artistId, thumbnailUrl)
