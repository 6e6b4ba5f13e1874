package app.db.entities

import java.time.LocalDateTime

/** A row of `artist`. */
data class ArtistEntity(
    val id: String,
    val name: String,
    val thumbnailUrl: String? = null,
    val channelId: String? = null,
    val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    val bookmarkedAt: LocalDateTime? = null,
    val isLocal: Boolean = false,
    val isPodcastChannel: Boolean = false,
) {
    /** Local artists get an id of "LA" and eight random letters. */
    val isLocalArtist: Boolean get() = id.startsWith("LA")

    fun toggleLike() = copy(bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now())

    companion object {
        @JvmStatic
        fun generateArtistId(): String = "LA" + (1..8).map { ('a'..'z').random() }.joinToString("")
    }
}

typealias Artist = ArtistEntity
