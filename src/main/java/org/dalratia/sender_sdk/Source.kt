/*
 * Describes content given either as a URL with its content type or as an inline string.
 */
package org.dalratia.sender_sdk

sealed class Source {
    data class Url(
        val url: String,
        val contentType: String,
    ) : Source() {
        companion object
    }

    data class Content(
        val content: String,
    ) : Source() {
        companion object
    }

    companion object
}
