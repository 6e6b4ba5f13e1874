/*
 * Fetches one search page from store.client, stores it in store.searchCache under cacheKey while
 * holding store.searchMutex, and returns it.
 */
package app.genre

import com.talvito.ellavan.search.EllavanSearchResponse
import kotlinx.coroutines.sync.withLock

class SearchRequestCoroutine(private val store: MusicRepository, private val query: String, private val options: SearchOptions, private val page: Int, private val cacheKey: String) {
    suspend fun run(): EllavanSearchResponse {
        val s = store.client.search(page, query, options.allowFemale, options.blockVideos)
        // If the search throws, nothing is cached.
        store.searchMutex.withLock { store.searchCache[cacheKey] = s }
        return s
    }
}
