package app.corpus

/** Outcome of one offline-subset sync run. */
enum class SyncResult {
    /** Syncing is switched off and the run was not forced. */
    DISABLED,
    /** The local shards already matched the server's manifest. */
    UP_TO_DATE,
    /** Shards were downloaded or deleted. */
    UPDATED,
    /** The run stopped on an error; the live shards are unchanged. */
    FAILED,
}
