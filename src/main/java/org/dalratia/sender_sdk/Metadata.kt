package org.dalratia.sender_sdk

/**
 * Display metadata sent with a load request.
 */
data class Metadata(
    val title: String?,
    val thumbnailUrl: String?,
) {
    companion object
}
