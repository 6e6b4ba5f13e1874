package app.genre

/**
 * Builds the suspending search call selected by [kind]: kinds 0 and 2 go to the
 * repository's data source, kind 1 to the search service.
 */
internal fun searchCoroutine(
    musicRepository: MusicRepository,
    query: String,
    limit: Int,
    searchOptions: SearchOptions,
    kind: Int
): suspend () -> Any? {
    // A kind other than 0 or 1 falls through to lookup. Argument order differs: client.search
    // takes limit before query.
    return when (kind) {
        0 -> suspend { musicRepository.dataSource.search(query, limit, searchOptions.primaryFilter, searchOptions.secondaryFilter) }
        1 -> suspend { musicRepository.client.search(limit, query, searchOptions.primaryFilter, searchOptions.secondaryFilter) }
        else -> suspend { musicRepository.dataSource.lookup(query, limit, searchOptions.primaryFilter, searchOptions.secondaryFilter) }
    }
}
