/*
 * Immutable record of a video's position in a playlist, artist optional.
 */
package app.corpus

data class SubCommunityTrack(
    val playlistId: String,
    val videoId: String,
    val pos: Int,
    val artistId: String?,
)
