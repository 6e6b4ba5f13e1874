/*
 * Holds one album row as an immutable value whose fields change only through copies. toggleLike
 * builds such a copy, flipping the album's three saved-state timestamps in one step.
 */
package app.db.entities

import java.time.LocalDateTime

/** A row of `album`. */
data class AlbumEntity(
    @JvmField val id: String,
    @JvmField val playlistId: String? = null,
    @JvmField val title: String,
    @JvmField val year: Int? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val themeColor: Int? = null,
    @JvmField val songCount: Int,
    @JvmField val duration: Int,
    @JvmField val explicit: Boolean = false,
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    @JvmField val bookmarkedAt: LocalDateTime? = null,
    @JvmField val likedDate: LocalDateTime? = null,
    @JvmField val inLibrary: LocalDateTime? = null,
    @JvmField val isLocal: Boolean = false,
    @JvmField val isUploaded: Boolean = false,
) {
    /** The title, read under this name by the song list's album grouping (PreferencesFlowOperator). */
    val name: String get() = title

    /**
     * Flips each timestamp on its own: a set one becomes null and a null one becomes now. If only
     * likedDate was set, likedDate ends null while bookmarkedAt and inLibrary get the current
     * time.
     */
    fun toggleLike() = copy(
        bookmarkedAt = if (bookmarkedAt != null) null else LocalDateTime.now(),
        likedDate = if (likedDate != null) null else LocalDateTime.now(),
        inLibrary = if (inLibrary != null) null else LocalDateTime.now(),
    )
}
