package org.dalratia.sender_sdk

/**
 * What to play on the receiver. Only the URL form is used by the app.
 */
sealed class LoadRequest {
    data class Url(
        val contentType: String,
        val url: String,
        val resumePosition: Double?,
        val speed: Double?,
        val volume: Double?,
        val metadata: Metadata?,
        val requestHeaders: Map<String, String>?,
    ) : LoadRequest() {
        companion object
    }

    companion object
}
