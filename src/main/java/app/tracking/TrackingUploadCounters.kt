package app.tracking

/**
 * `accepted` may be null, while `impressionsDropped` is always set.
 */
internal data class TrackingUploadCounters(
    val accepted: Int?,
    val impressionsDropped: Int,
)
