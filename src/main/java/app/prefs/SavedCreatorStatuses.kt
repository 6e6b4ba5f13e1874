package app.prefs

/**
 * Holds the saved status strings for one creator, keyed by creatorId.
 */
data class SavedCreatorStatuses(
    val creatorId: String,
    val statuses: List<String>
)
