/*
 * Fills a list scope for episode search. A search bar entry comes first. A search-state entry
 * follows only when there are no episodes and the query is not blank, and then there is one entry
 * per episode. The per-episode count, keys, content types and content all use the same episodes
 * list captured at construction.
 */
package app.ui.media

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3

import app.ui.DialogState
import components.SearchStateContent

import app.cast.PlayerViewModel

import app.ui2.CallbackDispatcher
import items.EpisodeKey
import app.ui2.IndexProbe
import app.ui2.ItemContent

import search.SearchBarContent
import d0.q
import d0.s

class EpisodeSearchList(
    val episodes: List<*>,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val searchState: u1.y_2,
    val isFocused: Boolean,
    val isEnabled: Boolean,
    val onSearchSubmit: () -> Unit,
    val searchSubmitState: e2.a_2,
    val navigation: DialogState,
    val navController: k8.y_2,
    val viewModel: kotlinx.coroutines.CoroutineScope,
    loading: d1_2<*>,
    val artist: PlayerViewModel,
    listState: d1_2<*>,
) : (d0.i_2) -> Unit {
    /**
     * The mutable loading and list holders are kept as read-only State, and ItemContent receives
     * these views.
     */
    val loading: j3<*> = loading
    val listState: j3<*> = listState

    override fun invoke(scope: d0.i_2) {
        val query = this.query
        val searchBar = SearchBarContent(19, query, this.onQueryChange, this.searchState)
        scope.q("episode_search", "search", j1.g_2(searchBar, true, 903487945))
        val episodes = this.episodes
        // Example: an empty list with the query "jazz" adds the state entry. An empty list with a
        // blank query such as "  " adds none, and a non-empty list never adds it.
        if (episodes.isEmpty() && !query.isBlank()) {
            val searchStateContent = SearchStateContent(this.isFocused, this.isEnabled, this.onSearchSubmit)
            scope.q("episode_search_state", "state", j1.g_2(searchStateContent, true, -1325888092))
        }
        val keySelector = EpisodeKey(26)
        // The count is episodes.size, so the key and content-type lookups built over the same list
        // line up with it index by index.
        scope.s(
            episodes.size,
            CallbackDispatcher(25, keySelector, episodes),
            IndexProbe(15, episodes),
            j1.g_2(
                ItemContent(episodes, this.searchSubmitState, this.navigation, this.navController, this.viewModel, this.loading, this.artist, this.listState),
                true,
                802480018
            )
        )
    }
}
