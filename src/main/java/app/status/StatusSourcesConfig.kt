/*
 * Holds source scroll states with updatedAt, and filters them by feed category.
 */
package app.status

data class StatusSourcesConfig(
    @JvmField val updatedAt: Long,
    @JvmField val sources: List<ListScrollState>,
) {
    fun filterBySource(category: FeedCategory): List<ListScrollState> =
        sources.filter { it.category == category }
}
