package app.status

/**
 * The status-feed filter from the settings (Appearance: hide text statuses, hide image statuses):
 * posts of a hidden kind are left out of the feed and of a creator's unseen check.
 */
data class ItemHandler(
    val hideText: Boolean = false,
    val hideImages: Boolean = false,
) {
    /** [hideText] under the name the unseen check reads. */
    val excludeText: Boolean get() = hideText

    /** [hideImages] under the name the unseen check reads. */
    val excludeImage: Boolean get() = hideImages
}
