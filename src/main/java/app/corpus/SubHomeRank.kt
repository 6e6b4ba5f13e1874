/*
 * Immutable entry ranking a referenced item by position and optional score.
 */
package app.corpus

data class SubHomeRank(
    val row: String,
    val kind: String,
    val refId: String,
    val artistId: String?,
    val pos: Int,
    val score: Double?,
)
