package app.prefs

import app.db.entities.LibraryEntry as MediaItem
import app.models.AlbumItem
import app.models.CollectionItem
import app.models.GenreItem as ArtistItem
import app.models.VideoItem as PlaylistItem

/**
 * Snapshot of the home screen; the two Ellavan flags record where the featured albums and playlists
 * came from.
 */
data class HomeUiState(
    val isLoading: Boolean,
    val isSyncing: Boolean,
    val isNewUser: Boolean,
    val quickPicks: List<MediaItem>,
    val playlists: List<PlaylistItem>,
    val keepListening: List<MediaItem>,
    val forgottenFavorites: List<MediaItem>,
    val albums: List<AlbumItem>,
    val artists: List<ArtistItem>,
    val songs: List<CollectionItem>,
    val hasAlbums: Boolean,
    val hasPlaylists: Boolean
)
