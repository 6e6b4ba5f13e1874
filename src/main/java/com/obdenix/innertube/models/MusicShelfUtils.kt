package com.obdenix.innertube.models

import java.util.ArrayList

/**
 * Extracts the continuation token from a list of content items.
 * The continuation token is found in the first content that has a ContinuationItemRenderer.
 */
fun List<MusicShelfRenderer.Content>.findContinuationToken(): String? {
    // Only the first content with a continuation renderer counts. Later ones are ignored, even if
    // that first one holds no token.
    val continuationContent = find { it.continuationItemRenderer != null }
    val renderer = continuationContent?.continuationItemRenderer
    val endpoint = renderer?.continuationEndpoint
    val command = endpoint?.continuationCommand
    // Null when no such content exists or any link in the chain is null.
    val continuationToken = command?.token

    return continuationToken
}

/**
 * Extracts list items from MusicShelf contents, skipping contents without one
 */
fun List<MusicShelfRenderer.Content>.extractListItems(): ArrayList<MusicResponsiveListItemRenderer> {
    // Keeps list order. An empty list, or one with no list items, gives an empty ArrayList.
    return this
        .mapNotNull { it.musicResponsiveListItemRenderer }
        .let { ArrayList(it) }
}
