/*
 * Holds a creator's identity and display fields, with recent post ids and kinds defaulting to
 * empty.
 */
package app.status

data class StatusCreator(
    val id: String,
    val slug: String,
    val displayName: String,
    val avatarPath: String?,
    val recentPostIds: List<String> = emptyList(),
    val recentPostKinds: List<String> = emptyList(),
    val source: StatusSource = StatusSource.JEWISH_STATUS,
)
