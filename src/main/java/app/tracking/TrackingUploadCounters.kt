package app.tracking

/**
 * `accepted` may be null, while `impressionsDropped` is always set.
 */
internal data class TrackingUploadCounters(
    val accepted: Int?,
    val impressionsDropped: Int,
) {
    companion object {
        /** The counters under the names [ResponseParser] reads them by (`received` is [accepted]). */
        operator fun invoke(received: Int?, droppedByServer: Int): TrackingUploadCounters =
            TrackingUploadCounters(accepted = received, impressionsDropped = droppedByServer)
    }
}
