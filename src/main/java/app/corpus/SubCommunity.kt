/*
 * Immutable record of a community with its counts and optional metadata.
 */
package app.corpus

data class SubCommunity(
    val id: String,
    val title: String,
    val author: String?,
    val thumbnail: String?,
    val total: Int,
    val whitelisted: Int,
    val viewCount: Long?,
)
