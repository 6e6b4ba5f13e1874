/*
 * Holds one artist-playlist row; toString prints every field under the SubArtistPlaylist label,
 * thumbnail included even when null.
 */
package app.corpus

/**
 * Artist-playlist row (id, title, artistId, thumbnail).
 */
data class ArtistPlaylistRef(
    val id: String,
    val title: String,
    val artistId: String,
    val thumbnail: String?,
) {
    override fun toString(): String =
        "SubArtistPlaylist(id=$id, title=$title, artistId=$artistId, thumbnail=$thumbnail)"
}
