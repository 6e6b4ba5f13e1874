package app.db.entities

import java.time.LocalDateTime

/** A row of `song`. */
data class SongEntity(
    val id: String,
    val title: String,
    val duration: Int = -1,
    val thumbnailUrl: String? = null,
    val albumId: String? = null,
    val albumName: String? = null,
    val explicit: Boolean = false,
    val year: Int? = null,
    val date: LocalDateTime? = null,
    val dateModified: LocalDateTime? = null,
    val liked: Boolean = false,
    val likedDate: LocalDateTime? = null,
    val totalPlayTime: Long = 0,
    val lastPositionMs: Long = 0,
    val inLibrary: LocalDateTime? = null,
    val dateDownload: LocalDateTime? = null,
    val isLocal: Boolean = false,
    val libraryAddToken: String? = null,
    val libraryRemoveToken: String? = null,
    val romanizeLyrics: Boolean = true,
    val isDownloaded: Boolean = false,
    val mediaStoreUri: String? = null,
    val isUploaded: Boolean = false,
    val isVideo: Boolean = false,
    val isEpisode: Boolean = false,
) {
    /** The same song, liked (with the time) or unliked. */
    fun toggleLike() = copy(
        liked = !liked,
        likedDate = if (!liked) LocalDateTime.now() else null,
        inLibrary = if (!liked) inLibrary ?: LocalDateTime.now() else inLibrary,
    )

    /** The same song, added to or removed from the library. */
    fun toggleLibrary() = copy(inLibrary = if (inLibrary == null) LocalDateTime.now() else null)
}
