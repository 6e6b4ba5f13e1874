package app.db.entities

import java.time.LocalDateTime

/** A row of `song`. */
data class SongEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val duration: Int = -1,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val albumId: String? = null,
    @JvmField val albumName: String? = null,
    @JvmField val explicit: Boolean = false,
    @JvmField val year: Int? = null,
    @JvmField val date: LocalDateTime? = null,
    @JvmField val dateModified: LocalDateTime? = null,
    @JvmField val liked: Boolean = false,
    @JvmField val likedDate: LocalDateTime? = null,
    @JvmField val totalPlayTime: Long = 0,
    @JvmField val lastPositionMs: Long = 0,
    @JvmField val inLibrary: LocalDateTime? = null,
    @JvmField val dateDownload: LocalDateTime? = null,
    @JvmField val isLocal: Boolean = false,
    @JvmField val libraryAddToken: String? = null,
    @JvmField val libraryRemoveToken: String? = null,
    @JvmField val romanizeLyrics: Boolean = true,
    @JvmField val isDownloaded: Boolean = false,
    @JvmField val mediaStoreUri: String? = null,
    @JvmField val isUploaded: Boolean = false,
    @JvmField val isVideo: Boolean = false,
    @JvmField val isEpisode: Boolean = false,
) {
    /** The same song, liked (with the time) or unliked. */
    fun toggleLike() = copy(
        liked = !liked,
        likedDate = if (!liked) LocalDateTime.now() else null,
        inLibrary = if (!liked) inLibrary ?: LocalDateTime.now() else inLibrary,
    )

    /** The title, read under this name by the list sorts (KindComparator). */
    @JvmField val name: String = title

    /** The same song, added to or removed from the library. */
    fun toggleLibrary() = copy(inLibrary = if (inLibrary == null) LocalDateTime.now() else null)
}
