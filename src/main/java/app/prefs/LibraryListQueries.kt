package app.prefs

import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.SongItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

// The library list queries LoadFlowFunction asks the database for beyond the DAO's own.

/** Quick picks (AppDatabase.quickPicks as of now), explicit songs left out when [hideExplicit]. */
fun AppDatabase.quickPicks(hideExplicit: Boolean): Flow<List<Any?>> = FilteredFlow(quickPicks(), hideExplicit, 0)

/**
 * Every album of the library: those with a song in the library, then the bookmarked ones not among
 * them, then (when [includeUploaded]) the uploaded ones not among those.
 */
fun AppDatabase.albums(sortType: AlbumSortType, descending: Boolean, includeUploaded: Boolean): Flow<List<Album>> =
    combine(
        libraryAlbums(sortType, descending),
        likedAlbums(sortType, descending),
        if (includeUploaded) uploadedAlbums() else flowOf(emptyList()),
    ) { library, liked, uploaded -> (library + liked + uploaded).distinctBy { it.id } }

/** Albums of the library with at least one downloaded song, in the order [sortType] names. */
fun AppDatabase.downloadedAlbums(sortType: AlbumSortType, descending: Boolean): Flow<List<Album>> =
    combine(libraryAlbums(sortType, descending), downloadedSongs(SongSortType.CREATE_DATE, false)) { albums, songs: List<SongItem> ->
        val albumIds = songs.mapNotNullTo(HashSet()) { it.song.albumId }
        albums.filter { it.id in albumIds }
    }
