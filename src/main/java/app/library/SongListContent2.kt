package app.library

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.core4.LocalDatabase
import app.prefs.SearchViewModel
import app.search.SearchRows
import app.search.StringAction
import app.search.SuggestionItemContent

/**
 * The search bar's list (its content slot while the bar is active, AnimatedVisibilityContent2's results slot): the
 * search history entries that start with the typed text (the library database's `search_history`; a tap searches
 * the entry and the arrow puts it into the field, both StringAction's, the delete button removes it), then the catalog's suggestions for
 * the text (SearchViewModel: artist names, then song titles; a tap searches the suggestion).
 * [onQueryChange] / [onSearch] are the bar's own (a TextFieldValue / the query text).
 */
class SongListContent2(
    private val query: TextFieldValue,
    private val onQueryChange: Function1<*, *>,
    private val navController: NavHostController,
    private val onSearch: Function1<*, *>,
    private val onActiveChange: Function1<*, *>,
    private val flag: Boolean,
    private val actionFocus: FocusRequester,
    private val inputFocus: FocusRequester,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        val viewModel: SearchViewModel = hiltViewModel()
        val database = LocalDatabase.current
        val text = query.text
        LaunchedEffect(text) { viewModel.search(text) }
        val history by remember(database, text) { database.searchHistory(text) }.collectAsState(emptyList())
        val results by viewModel.searchResults.collectAsState()
        val suggestions = if (text.isBlank()) emptyList() else results.items?.orderedHeaderSuggestions.orEmpty()
        val search = onSearch as (Any?) -> Any?
        val fill = onQueryChange as (Any?) -> Any?
        val noRemove: (Any?) -> Unit = {}
        val suggestionRow = SuggestionItemContent(suggestions, null, actionFocus, inputFocus, search, {}, noRemove, false)
        LazyColumn(Modifier.fillMaxSize().focusRequester(actionFocus).testTag("searchSuggestions")) {
            items(history.size, key = { "history_${history[it].id}" }) { index ->
                val entry = history[index]
                SearchRows.searchRow(
                    Modifier, entry.query, false,
                    { StringAction(search, entry.query, 1).invoke() },
                    { StringAction(fill, entry.query, 0).invoke() },
                    { database.query { delete(entry) } },
                    true, currentComposer, 0, 0,
                )
            }
            items(
                suggestions.size,
                key = { "suggestion_${suggestions[it]}" },
                itemContent = suggestionRow as @Composable LazyItemScope.(Int) -> Unit,
            )
        }
    }
}
