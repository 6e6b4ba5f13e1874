package com.talvito.ellavan.playback.queues

import app.extensions.metadataOf
import app.extensions.id
import androidx.media3.common.MediaItem

/**
 * Returns only continuation items whose ids are not already in the queue.
 */
fun continuationItemsToAppend(
    queuedIds: Set<String>,
    page: List<MediaItem>
): List<MediaItem> = page.filterNot { queuedIds.contains(it.id) }

/**
 * Drops blocked items when enabled. When disabled, the list is returned as-is.
 */
fun List<MediaItem>.filterBlockedEpisodes(
    enabled: Boolean
): List<MediaItem> = if (enabled) {
    // A null metadataOf() result makes the comparison false, so items without metadata are kept.
    this.filterNot { item -> item.metadataOf()?.isBlocked == true }
} else {
    this
}

/**
 * Drops explicit items when enabled. When disabled, the list is returned as-is.
 */
fun List<MediaItem>.filterExplicit(
    enabled: Boolean = true
): List<MediaItem> = if (enabled) {
    // As with blocked items, an item whose metadata is null is not treated as explicit and stays
    // in the list.
    this.filterNot { item -> item.metadataOf()?.isExplicit == true }
} else {
    this
}

/**
 * Clamps a requested start index into the index range of a queue of [count] items (0 when empty).
 */
fun clampStartIndex(index: Int, count: Int): Int {
    // count of 0 or less gives lastIndex 0 rather than -1, because coerceIn throws when the upper
    // bound is below the lower; e.g. count 0 maps any index to 0, count 3 maps 7 to 2.
    val lastIndex = (count - 1).coerceAtLeast(0)
    return index.coerceIn(0, lastIndex)
}
