/*
 * Albums UI state holding the loaded list, printed as Loaded(albums=…).
 */
package app.prefs

import app.items.AlbumItem as Album

data class LoadedAlbums(
    val albums: List<Album>
) : AlbumsUiState {
    override fun toString(): String = "Loaded(albums=$albums)"
}
