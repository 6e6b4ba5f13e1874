/*
 * Groups four nullable album details: liked, downloaded, cached and top.
 */
package app.prefs

import app.db.entities.AlbumDetails

data class AutoPlaylistsState(
    val liked: AlbumDetails?,
    val downloaded: AlbumDetails?,
    val cached: AlbumDetails?,
    val top: AlbumDetails?,
)
