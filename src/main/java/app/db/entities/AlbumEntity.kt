package app.db.entities

import java.time.LocalDateTime

/** A row of `album`. */
data class AlbumEntity(
    val id: String,
    val playlistId: String? = null,
    val title: String,
    val year: Int? = null,
    val thumbnailUrl: String? = null,
    val themeColor: Int? = null,
    val songCount: Int,
    val duration: Int,
    val explicit: Boolean = false,
    val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    val bookmarkedAt: LocalDateTime? = null,
    val likedDate: LocalDateTime? = null,
    val inLibrary: LocalDateTime? = null,
    val isLocal: Boolean = false,
    val isUploaded: Boolean = false,
) {
    fun toggleLike() = copy(
        bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now(),
        likedDate = if (likedDate != null) null else LocalDateTime.now(),
        inLibrary = if (inLibrary != null) null else LocalDateTime.now(),
    )
}
