package app.tracking

/** What became of one events upload ([app.core2.EventsApi.postEvents]). */
sealed interface UploadOutcome

/** The server took the batch. */
data object UploadPosted : UploadOutcome

/** The server refused the batch for good (malformed or too large): it is dropped. */
data object UploadRejected : UploadOutcome

/** The server refused the device for now: waits the longest backoff. */
data object UploadUnauthorized : UploadOutcome

/** No answer or a server error: kept, tried again after the backoff. */
data object UploadFailed : UploadOutcome
