/*
 * Holds a saved status post: creator details, caption and text, media location, and savedAt.
 */
package app.status

data class StatusDownload(
    val id: String,
    val kind: String,
    val creatorId: String,
    val creatorName: String,
    val creatorAvatar: String?,
    val postedAt: String,
    val caption: String?,
    val textBody: String?,
    val mediaUri: String,
    val savedAt: Long,
)
