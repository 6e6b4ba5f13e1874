package app.status

/** The saved-statuses list's type chips. */
enum class StatusFilter { ALL, VIDEO, IMAGE, TEXT }

/** The saved-statuses list's order: last saved first, or last posted first. */
enum class StatusSort { RECENT_SAVED, RECENT_POSTED }

/** [StatusSort] under the name the list's remembered sort state is made with. */
typealias SavedStatusSort = StatusSort

/** The statuses of the chip's kind ([StatusDownload.kind]); [StatusFilter.ALL] keeps them all. */
fun List<StatusDownload>.applyFilter(filter: StatusFilter): List<StatusDownload> = when (filter) {
    StatusFilter.ALL -> this
    StatusFilter.VIDEO -> filter { it.kind == "video" }
    StatusFilter.IMAGE -> filter { it.kind == "image" }
    StatusFilter.TEXT -> filter { it.kind == "text" }
}

/** The statuses in [sort]'s order, newest first (posting times are ISO timestamps, read as instants). */
fun List<StatusDownload>.applySort(sort: StatusSort): List<StatusDownload> = when (sort) {
    StatusSort.RECENT_SAVED -> sortedByDescending { it.savedAt }
    StatusSort.RECENT_POSTED -> sortedByDescending {
        runCatching { java.time.ZonedDateTime.parse(it.postedAt).toInstant().toEpochMilli() }.getOrDefault(0L)
    }
}

/** A card's date: the posting time as the story viewer shows it ([StatusDateFormatter.formatPostedAt]). */
fun formatStatusDate(timestamp: String): String = StatusDateFormatter.formatPostedAt(timestamp)
