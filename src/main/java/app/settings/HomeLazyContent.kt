/*
 * Builds the creator grid's content each time the grid calls invoke with its scope: one search
 * item first, then two sections through addSection, section 0 over jewishList and section 1 over
 * yidList. Both sections get the same seen-id set and item handler, read from the caller's states
 * at that moment. The search text lives in the caller's query state, so the field both shows it
 * and writes it.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.player.StatusClickHandler
import app.player.addSection
import app.status.ItemHandler
import com.talvito.ellavan.R

/**
 * The creator list's grid content: a search field over the names ([query]), then a section per status source
 * ([addSection] 0 and 1: its header, then its creators); a tap on a creator opens the story viewer on it
 * (StatusClickHandler kinds 0 and 1: `story/{creatorId}`).
 */
@Suppress("UNCHECKED_CAST")
class HomeLazyContent(
    private val jewishList: List<*>,
    private val yidList: List<*>,
    private val query: MutableState<Any?>,
    private val focusRequester: FocusRequester,
    private val savedIds: State<Any?>,
    private val handler: State<Any?>,
    private val navController: NavController,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The fixed key keeps the field's item identity, and with it focus, across rebuilds;
        // maxLineSpan makes it fill a whole row whatever the column count.
        scope.item(key = "search", span = { GridItemSpan(maxLineSpan) }) {
            // query must hold a String or this cast throws; each keystroke writes the new text
            // straight back into it.
            OutlinedTextField(
                value = query.value as String,
                onValueChange = { query.value = it },
                placeholder = { Text(stringResource(R.string.search)) },
                leadingIcon = { Icon(painterResource(R.drawable.search), contentDescription = null) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).focusRequester(focusRequester),
            )
        }
        // These casts throw unless savedIds holds a Set and handler an ItemHandler.
        val seen = savedIds.value as Set<*>
        val filter = handler.value as ItemHandler
        // Each section gets a fresh click handler of its own kind; the call order is the order the
        // sections appear below the search field.
        addSection(scope, 0, jewishList, seen, filter, StatusClickHandler(navController, 0) as (Any?) -> Any?)
        addSection(scope, 1, yidList, seen, filter, StatusClickHandler(navController, 1) as (Any?) -> Any?)
    }
}
