package app.db.entities

import java.time.LocalDateTime

/** A row of `playlist`. Local playlists get an id of "LP" and eight random letters. */
data class PlaylistEntity(
    val id: String = generatePlaylistId(),
    val name: String,
    val browseId: String? = null,
    val createdAt: LocalDateTime? = LocalDateTime.now(),
    val lastUpdateTime: LocalDateTime? = LocalDateTime.now(),
    val isEditable: Boolean = true,
    val bookmarkedAt: LocalDateTime? = null,
    val remoteSongCount: Int? = null,
    val playEndpointParams: String? = null,
    val thumbnailUrl: String? = null,
    val shuffleEndpointParams: String? = null,
    val radioEndpointParams: String? = null,
    val isLocal: Boolean = false,
) {
    /** The remote (browse) id of a playlist that mirrors an online one. */
    val remoteId: String? get() = browseId

    fun toggleLike() = copy(bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now())

    companion object {
        @JvmStatic
        fun generatePlaylistId(): String = "LP" + (1..8).map { ('a'..'z').random() }.joinToString("")
    }
}
