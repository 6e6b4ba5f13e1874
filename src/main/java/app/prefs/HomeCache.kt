package app.prefs

import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.models.AlbumItem
import app.models.CollectionItem
import app.models.GenreItem
import app.models.VideoItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home sections of the last load (HomeViewModel2 writes them: first the local sections, then the whole set with
 * the catalog candidates that were not picked after the picked ones) as the code's home see-all data, in the order of
 * its fields, kept for the screens that show a section whole.
 */
@Suppress("FunctionName")
fun HomeContentSnapshot(
    albums: List<AlbumItem>,
    artists: List<GenreItem>,
    songs: List<CollectionItem>,
    playlists: List<VideoItem>,
    keepListening: List<LibraryEntry>,
    forgottenFavorites: List<SongItem>,
    quickPicks: List<SongItem>,
    hasAlbums: Boolean,
    hasPlaylists: Boolean,
) = HomeSeeAllData(albums, artists, songs, playlists, keepListening, forgottenFavorites, quickPicks, hasAlbums, hasPlaylists)

/** The home load's name for the code's home see-all store, [SettingsHolder]. */
object HomeCache {
    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<HomeSeeAllData> get() = SettingsHolder.stateFlow as MutableStateFlow<HomeSeeAllData>
}

// The see-all screen's names (app.ui2.TabContent reads HomeFeedStore = HomeCache): each section of the home that its
// title opens as "home_see_all/{section}" (app.prefs.SeeAllSection's route) under the name the screen reads.
val HomeSeeAllData.recentActivity: List<Any> get() = keepListening
val HomeSeeAllData.recentSongs: List<Any> get() = quickPicks
val HomeSeeAllData.recentAlbums: List<Any> get() = featuredAlbums
val HomeSeeAllData.playlists: List<Any> get() = featuredPlaylists
val HomeSeeAllData.charts: List<Any> get() = forgottenFavorites
val HomeSeeAllData.discoverPlaylists: List<Any> get() = featuredArtists

// The home has no community playlists section, and the load sets neither flag of the screen.
val HomeSeeAllData.communityPlaylists: List<Any> get() = emptyList()
val HomeSeeAllData.activityShowIcon: Boolean get() = false
val HomeSeeAllData.showLocal: Boolean get() = false
