package app.status

data class StatusSourcesConfig(
    val version: Long,
    val providers: List<ListScrollState>,
) {
    /**
     * Returns providers whose category equals the given one; an empty list when none match.
     */
    fun filterBySource(category: FeedCategory): List<ListScrollState> =
        providers.filter { it.category == category }
}
