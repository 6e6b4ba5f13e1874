/*
 * Marks a run of count posts from startIndex, labelled by iso.
 */
package app.status

data class StatusDateGroup(
    val iso: String,
    val startIndex: Int,
    val count: Int,
)
