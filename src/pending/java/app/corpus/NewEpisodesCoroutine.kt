/*
 * Builds the new-episodes response from the repository snapshot: listed catalog episodes are
 * sorted by the helper's order, capped and mapped.
 */
package app.corpus

import com.talvito.ellavan.search.EllavanNewEpisodesResponse

/**
 * Lists the newest podcast episodes across the whole catalog, filtered by the local and downloaded
 * flags.
 */
internal class NewEpisodesCoroutine(
    private val repository: SubsetRepository,
    private val limit: Int,
    private val includeLocal: Boolean,
    private val onlyDownloaded: Boolean,
) {
    suspend fun run(): EllavanNewEpisodesResponse? {
        // A missing snapshot or catalog returns null, not an empty response.
        val catalog = repository.loadSnapshot()?.catalog ?: return null
        // Limit applies after filtering; a negative limit becomes 0, giving an empty list.
        val episodes = catalog.podcastEpisodes.asSequence()
            .filter { PlaylistSearchHelper.isListed(catalog, it, includeLocal, onlyDownloaded) }
            .sortedWith(PlaylistSearchHelper.podcastEpisodeOrder)
            .take(limit.coerceAtLeast(0))
            .map { PlaylistSearchHelper.toNewEpisode(catalog, it) }
            .toList()
        return EllavanNewEpisodesResponse(episodes)
    }
}
