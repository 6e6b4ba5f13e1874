package app.prefs

/**
 * Snapshot of the home screen; the two Ellavan flags record where the featured albums and playlists
 * came from.
 */
data class HomeUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isNewUser: Boolean,
    val quickPicks: List<MediaItem>,
    val featuredPlaylists: List<PlaylistItem>,
    val keepListening: List<MediaItem>,
    val forgottenFavorites: List<MediaItem>,
    val featuredAlbums: List<AlbumItem>,
    val featuredArtists: List<ArtistItem>,
    val featuredVideos: List<MediaItem>,
    val featuredAlbumsAreEllavan: Boolean,
    val featuredPlaylistsAreEllavan: Boolean
)
