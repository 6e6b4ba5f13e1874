/*
 * Holds album fields; the playlist id, year, thumbnail and upload date may be null.
 */
package app.corpus

data class SubAlbum(val id: String, val playlistId: String?, val title: String, val artistId: String, val type: String, val year: Int?, val thumbnail: String?, val uploadDate: String?)
