/*
 * Runs one first-page fetch for browseId against the view model's shared state. On success it
 * appends the page's songs to items and stores the continuation, and on failure it reports the
 * error. In either case it clears isLoading before possibly asking for more.
 */
package app.prefs

import app.artist.dataStore
import app.artist.get
import app.settings.HideExplicitKey
import app.innertube.InnerTubeApi
import app.models.SongItem
import app.utils.reportException
import io.ktor.network.sockets.v
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Loads the first page, merges its songs into the list without duplicates and
 * continues with the next pages when a continuation is present.
 */
class FirstPageLoader(
    private val browseId: String,
    private val viewModel: BrowseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = InnerTubeApi.loadPage(browseId)
        result.onSuccess { page ->
            val hideExplicit = viewModel.context.dataStore.get(HideExplicitKey, false)
            val songs = viewModel.items.value.toMutableList()
            songs.addAll(v(page.items.filterExplicit(hideExplicit), viewModel.database).filterIsInstance<SongItem>())
            // distinctBy keeps the first item per id, so songs already in the list win over
            // repeats from the page.
            viewModel.items.value = songs.distinctBy { it.id }
            viewModel.continuation = page.continuation
        }
        result.exceptionOrNull()?.let { reportException(null, it) }
        viewModel.isLoading.value = false
        // isLoading is cleared first, and the continuation checked here is whatever a successful
        // page stored; after a failure it is the earlier value.
        if (viewModel.continuation != null && scope.isActive) {
            viewModel.loadMore()
        }
    }
}
