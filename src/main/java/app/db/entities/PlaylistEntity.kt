package app.db.entities

import java.time.LocalDateTime

/** A row of `playlist`. Local playlists get an id of "LP" and eight random letters. */
data class PlaylistEntity(
    @JvmField val id: String = generatePlaylistId(),
    @JvmField val name: String,
    @JvmField val browseId: String? = null,
    @JvmField val createdAt: LocalDateTime? = LocalDateTime.now(),
    @JvmField val lastUpdateTime: LocalDateTime? = LocalDateTime.now(),
    @JvmField val isEditable: Boolean = true,
    @JvmField val bookmarkedAt: LocalDateTime? = null,
    @JvmField val remoteSongCount: Int? = null,
    @JvmField val playEndpointParams: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val shuffleEndpointParams: String? = null,
    @JvmField val radioEndpointParams: String? = null,
    @JvmField val isLocal: Boolean = false,
) {
    /** The remote (browse) id of a playlist that mirrors an online one. */
    val remoteId: String? get() = browseId

    fun toggleLike() = copy(bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now())

    companion object {
        @JvmStatic
        fun generatePlaylistId(): String = "LP" + (1..8).map { ('a'..'z').random() }.joinToString("")
    }
}
