package app.prefs

import app.database.DatabaseDao
import app.database.migration.AppDatabase
import app.settings.PlaylistSortOrder
import app.settings.SortMode

// The library view models' names for the DAO's lists (LibraryViewModel, LibraryViewModel3, DownloadStatusViewModel).

/** The bookmarked podcast channels: the podcast library's subscriptions. */
fun DatabaseDao.subscribedPodcasts() = podcastChannels()

/** The downloaded podcast episodes, last downloaded first. */
fun DatabaseDao.BaseDownload() = downloadedEpisodes(SortMode.CREATE_DATE, true)

/** The artist library: the whitelisted artists with songs in the library, last added first. */
fun DatabaseDao.observeLibrary() = artists(ArtistSortType.CREATE_DATE, true)

/** The downloaded videos, last downloaded first. */
fun DatabaseDao.allEntries() = downloadedVideos(SortMode.CREATE_DATE, true)

/** The bookmarked playlists in a sort order of the settings' enum (which lacks LAST_UPDATED). */
fun AppDatabase.playlists(sortType: PlaylistSortOrder, descending: Boolean) =
    playlists(PlaylistSortType.valueOf(sortType.name), descending)
