/*
 * Holds an upstream URL together with its content type as an immutable value.
 */
package app.cast

data class RelayUpstream(
    val url: String,
    val contentType: String,
)
