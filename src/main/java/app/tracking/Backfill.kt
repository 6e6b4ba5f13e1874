package app.tracking

import app.database.DatabaseDao
import app.db.entities.Event

/** One page of the play-history backfill: its event lines and the last history row it read. */
data class BackfillBatch(val events: List<String>, val lastId: Long)

/** How a direct upload ([EventUploader.post]) ended. */
enum class UploadResult {
    /** The server took the lines. */
    Success,

    /** The server refused them for good. */
    PermanentFailure,

    /** No answer, or not allowed now: try the same lines later. */
    RetryLater,
}

/** The history rows after [fromId] up to [toId] ([DatabaseDao.eventsAfter]), as the backfill reads them. */
fun DatabaseDao.eventsInRange(fromId: Long, toId: Long): List<Event> = eventsAfter(fromId, toId)
