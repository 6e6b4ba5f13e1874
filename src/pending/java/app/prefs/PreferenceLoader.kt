/*
 * Runs a search for SearchViewModel's current query and returns the result items, with any thrown
 * error captured as a failed Result by runCatching.
 */
package app.prefs

import app.artist.dataStore
import app.artist.readPreferenceSuspend
import app.genre.ConnectionCheck
import app.genre.SearchFilters
import app.prefs.PreferenceKeys
import kotlinx.coroutines.CoroutineScope

internal class PreferenceLoader(private val viewModel: SearchViewModel) :
    suspend (CoroutineScope) -> Result<List<*>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<*>> = runCatching {
        val repository = viewModel.repository
        val query = viewModel.query
        val context = viewModel.appContext
        val options = ConnectionCheck.load(context)
        val results = repository.searchSections(query, options).items
        val dataStore = context.dataStore
        // Unless the include-NSFW preference is set (default false), results go through
        // SearchFilters.filterSummaries before being returned.
        val includeNsfw = dataStore.readPreferenceSuspend(PreferenceKeys.IncludeNsfwKey, false)
        if (includeNsfw) {
            results
        } else {
            SearchFilters.filterSummaries(results)
        }
    }
}
