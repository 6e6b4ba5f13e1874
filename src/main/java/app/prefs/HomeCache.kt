package app.prefs

import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.models.AlbumItem
import app.models.CollectionItem
import app.models.GenreItem
import app.models.VideoItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home sections of the last load (HomeViewModel2 writes it: first the local sections, then the whole set with
 * the catalog candidates that were not picked after the picked ones), kept for the screens that show a section whole.
 */
data class HomeContentSnapshot(
    val albums: List<AlbumItem> = emptyList(),
    val artists: List<GenreItem> = emptyList(),
    val songs: List<CollectionItem> = emptyList(),
    val playlists: List<VideoItem> = emptyList(),
    val keepListening: List<LibraryEntry> = emptyList(),
    val forgottenFavorites: List<SongItem> = emptyList(),
    val quickPicks: List<SongItem> = emptyList(),
    val hasAlbums: Boolean = false,
    val hasPlaylists: Boolean = false,
) {
    // The see-all screen's names (app.ui2.TabContent reads HomeFeedStore = HomeCache): each section of the home that
    // its title opens as "home_see_all/{section}" (app.prefs.SeeAllSection's route) under the name the screen reads.
    val recentActivity: List<LibraryEntry> get() = keepListening
    val recentSongs: List<SongItem> get() = quickPicks
    val recentAlbums: List<AlbumItem> get() = albums
    val charts: List<SongItem> get() = forgottenFavorites
    val discoverPlaylists: List<GenreItem> get() = artists

    // The home has no community playlists section, and the load sets neither flag of the screen.
    val communityPlaylists: List<Any> get() = emptyList()
    val activityShowIcon: Boolean get() = false
    val showLocal: Boolean get() = false
}

/** The process-wide holder of the last [HomeContentSnapshot]. */
object HomeCache {
    val state = MutableStateFlow(HomeContentSnapshot())
}
