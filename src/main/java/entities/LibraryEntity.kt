package entities

import app.db.entities.PodcastEntity
import java.time.LocalDateTime

/**
 * A podcast show as the library toggle (app.settings.MultiStepSuspendTask kind 3) reads and writes it: a view of its
 * `podcast` row, where [inLibrary] is the row's bookmarkedAt and [thumbnail] its thumbnailUrl. The show's
 * [description] has no column and is not stored; [channelId] is carried over from the row it was read from.
 */
data class LibraryEntity(
    val id: String,
    val title: String,
    val author: String?,
    val description: String?,
    val thumbnail: String?,
    val inLibrary: LocalDateTime?,
    val lastUpdateTime: LocalDateTime = LocalDateTime.now(),
    val channelId: String? = null,
) {
    fun toPodcast() = PodcastEntity(id, title, author, thumbnail, channelId, inLibrary, lastUpdateTime)

    companion object {
        fun of(row: PodcastEntity) = LibraryEntity(
            row.id, row.title, row.author, null, row.thumbnailUrl, row.bookmarkedAt, row.lastUpdateTime, row.channelId,
        )
    }
}
