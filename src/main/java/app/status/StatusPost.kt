/*
 * Immutable record of one status post; view and download counts default to 0, and source defaults
 * to JEWISH_STATUS.
 */
package app.status

data class StatusPost(
    val id: String,
    val kind: String,
    val mediaPath: String?,
    val thumbPath: String?,
    val caption: String?,
    val textBody: String?,
    val textBgColor: String?,
    val linkUrl: String?,
    val durationSeconds: Int?,
    val postedAt: String,
    val viewCount: Int = 0,
    val downloadCount: Int = 0,
    val source: PlayerHelpers = PlayerHelpers.JEWISH_STATUS,
)
