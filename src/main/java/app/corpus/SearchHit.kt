/*
 * Pairs a search item with its numeric score and an integer coverage count.
 */
package app.corpus

data class SearchHit(
    val doc: SearchItem,
    val score: Double,
    val coverage: Int,
)
