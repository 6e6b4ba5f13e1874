/*
 * Drains further pages in a loop using a local copy of the view model's continuation token. It
 * merges each page's songs into items by id and keeps the view model's token in step with the
 * local one.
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
 * Keeps loading pages while a continuation exists, the scope is active and no
 * other load is running; a failed page stops the loop.
 */
class NextPagesLoader(
    private val viewModel: BrowseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var continuation = viewModel.continuation
        while (true) {
            val token = continuation
            // Checked before every fetch, so while isLoading is true no page is requested and the
            // loop ends at once.
            if (token == null || !scope.isActive || viewModel.isLoading.value) {
                return
            }
            val result = InnerTubeApi.loadPage(token)
            result.onSuccess { page ->
                val hideExplicit = viewModel.context.dataStore.get(HideExplicitKey, false)
                val songs = viewModel.items.value.toMutableList()
                songs.addAll(v(page.items.filterExplicit(hideExplicit), viewModel.database).filterIsInstance<SongItem>())
                viewModel.items.value = songs.distinctBy { it.id }
                continuation = page.continuation
                viewModel.continuation = page.continuation
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                reportException(null, error)
                // Clearing only the local token ends the loop on the next check, while the view
                // model keeps its last continuation.
                continuation = null
            }
        }
    }
}
