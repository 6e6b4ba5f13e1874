/*
 * Holds one artist row as an immutable value. The companion builds ids for local artists, which
 * isLocalArtist recognises by their "LA" prefix.
 */
package app.db.entities

import java.time.LocalDateTime

/** A row of `artist`. */
data class ArtistEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val channelId: String? = null,
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    @JvmField val bookmarkedAt: LocalDateTime? = null,
    @JvmField val isLocal: Boolean = false,
    @JvmField val isPodcastChannel: Boolean = false,
) {
    /** Local artists get an id of "LA" and eight random letters. */
    val isLocalArtist: Boolean get() = id.startsWith("LA")

    /**
     * Returns a copy with bookmarkedAt set to now if it was null, or cleared if it was set.
     */
    fun toggleLike() = copy(bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now())

    companion object {
        // Builds the id from "LA" and eight letters, each picked separately from a to z, so the id
        // is always ten characters long.
        @JvmStatic
        fun generateArtistId(): String = "LA" + (1..8).map { ('a'..'z').random() }.joinToString("")
    }
}

typealias Artist = ArtistEntity
