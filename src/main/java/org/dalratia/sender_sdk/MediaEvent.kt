package org.dalratia.sender_sdk

/** Which media-item event a receiver reported. Lowered as ordinal + 1. */
enum class MediaItemEventType {
    START,
    END,
    CHANGE;

    companion object
}

/**
 * A media-item event from the receiver (for a subscribed media event group), with the item's source
 * when the receiver gave one.
 */
data class MediaEvent(
    val type: MediaItemEventType,
    val source: Source?,
) {
    companion object
}
