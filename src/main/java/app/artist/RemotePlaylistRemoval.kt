/*
 * Groups a browse id, a video id and a set-video id into one immutable value with generated
 * equality and copy.
 */
package app.artist

data class RemotePlaylistRemoval(
    val browseId: String,
    val videoId: String,
    val setVideoId: String
)
