package app.prefs

/**
 * Home sections plus flags telling whether featured albums and playlists come from Ellavan.
 */
data class HomeSeeAllData(
    val featuredAlbums: List<Any>,
    val featuredArtists: List<Any>,
    val featuredVideos: List<Any>,
    val featuredPlaylists: List<Any>,
    val keepListening: List<Any>,
    val forgottenFavorites: List<Any>,
    val quickPicks: List<Any>,
    val featuredAlbumsAreEllavan: Boolean,
    val featuredPlaylistsAreEllavan: Boolean
)
