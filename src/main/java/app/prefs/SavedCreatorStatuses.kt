package app.prefs

import app.status.StatusDownload

/**
 * Holds the saved statuses for one creator, keyed by creatorId.
 */
data class SavedCreatorStatuses(
    val creatorId: String,
    val statuses: List<StatusDownload>
) {
    /** [creatorId] under the name the saved-status player matches a route's creator by. */
    val id: String get() = creatorId

    /** The creator's name as its saved statuses carry it (empty when there are none). */
    val creatorName: String get() = statuses.firstOrNull()?.creatorName.orEmpty()

    companion object {
        /** The label of a saved-status page: its creator's name as the status carries it ([owner]), else empty. */
        fun labelFor(owner: String?): String = owner.orEmpty()
    }
}
