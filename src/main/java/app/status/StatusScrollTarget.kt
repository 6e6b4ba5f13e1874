package app.status

/**
 * Where the story viewer opens a creator's posts: [start] is the first post of the chosen day and
 * [index] the post to show (the day's first unseen post, else its last).
 */
data class StatusScrollTarget(
    val start: Int,
    val index: Int,
)
