package app.corpus

/**
 * Album track row: the album, the track's video id and its position in the album.
 */
data class AlbumTrackRef(
    val albumId: String,
    val videoId: String,
    val pos: Int,
) {
    /**
     * The printed name differs from the class name; log readers should search for SubAlbumTrack.
     */
    override fun toString(): String = "SubAlbumTrack(albumId=$albumId, videoId=$videoId, pos=$pos)"
}
