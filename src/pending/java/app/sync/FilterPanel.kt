/*
 * Acts as one of two callbacks, chosen by the branch number each public constructor passes: a
 * focus-change handler for a text input field, or a builder that fills a lazy list with a header
 * and one item per entry. Both constructors pack their arguments into the same untyped fields, and
 * invoke casts them back to the types that constructor took, so the field names only describe the
 * list form. On a focus change the handler starts or ends the input session, launches a visibility
 * request once layout exists, and clears the selection when focus is lost.
 */
package app.sync

import app.cast.PlayerViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.y1_2
import androidx.compose.ui.focus.FocusState
import input.FieldValue
import input.ImeSettings
import input.InputService
import input.OffsetMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.library.IndexedCallback
import app.ui2.IndexProbe
import app.ui.media.SwitchItemLambda
import navigation.Navigator
import app.paging.MediaMetadata
import results.ResultHolder
import scroll.VisibilityRequester
import app.search.PlayerComposables
import app.search.SearchItemContent2
import selection.SelectionManager
import sources.SourceState

/**
 * Fields are filled by position. In branch 0, items holds the field state, onSelect the input
 * service, settings the field value and so on, so reordering either constructor's delegation
 * breaks the casts in invoke.
 */
class FilterPanel private constructor(
        private val branch: Int,
        private val items: Any?,
        private val enabled: Boolean,
        private val onSelect: Any?,
        private val settings: Any?,
        private val presenter: Any?,
        private val resultHolder: Any?,
        private val navigator: Any?,
        private val sourceState: Any?,
        private val query: Any?
) : (Any?) -> Unit {

    /**
     * Produces branch 0, whose invoke argument must be a FocusState.
     */
    constructor(
            state: InputFieldState,
            enabled: Boolean,
            inputService: InputService,
            value: FieldValue,
            imeSettings: ImeSettings,
            offsetMap: OffsetMap,
            manager: SelectionManager,
            scope: CoroutineScope,
            requester: VisibilityRequester
    ) : this(0, state, enabled, inputService, value, imeSettings, offsetMap, manager, scope, requester)

    /**
     * Produces branch 1, whose invoke argument must be a LazyListScope.
     */
    constructor(
            items: List<Any?>,
            onSelect: () -> Unit,
            enabled: Boolean,
            settings: MediaMetadata,
            presenter: PlayerViewModel,
            resultHolder: ResultHolder,
            navigator: Navigator,
            sourceState: SourceState,
            query: String
    ) : this(1, items, enabled, onSelect, settings, presenter, resultHolder, navigator, sourceState, query)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Only the public constructors are callable, so branch is always 0 or 1 and the else arm
        // handles exactly the list form.
        when (branch) {
            0 -> {
                val state = items as InputFieldState
                val inputService = onSelect as InputService
                val fieldValue = settings as FieldValue
                val imeSettings = presenter as ImeSettings
                val offsetMap = resultHolder as OffsetMap
                val manager = navigator as SelectionManager
                val scope = sourceState as CoroutineScope
                val requester = query as VisibilityRequester
                val focusState = value as FocusState
                // Comparing with the stored flag makes repeated events idempotent, so two focused
                // events in a row start only one session.
                if (state.hasFocus != focusState.isFocused) {
                    state.hasFocus = focusState.isFocused
                    // A session starts only when the field has gained focus and is enabled; a
                    // disabled field that gains focus goes to endInputSession instead.
                    if (state.hasFocus && enabled) {
                        startInputSession(inputService, state, fieldValue, imeSettings, offsetMap)
                    } else {
                        endInputSession(state)
                    }
                    if (focusState.isFocused) {
                        val layout = state.layout
                        // A null layout means the field has not been laid out yet, so no
                        // visibility request is launched for this focus change.
                        if (layout != null) {
                            scope.launch(
                                    block = y1_2(requester, fieldValue, state, layout, offsetMap, null, 8)
                                            as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                    // Runs after the session has been ended, so losing focus both closes input and
                    // drops any selection.
                    if (!focusState.isFocused) manager.clearSelection(null)
                }
            }
            else -> {
                val list = items as List<Any?>
                val select = onSelect as () -> Unit
                val meta = settings as MediaMetadata
                val viewModel = presenter as PlayerViewModel
                val holder = resultHolder as ResultHolder
                val nav = navigator as Navigator
                val source = sourceState as SourceState
                val search = query as String
                val lazyColumn = value as LazyListScope
                // The header always comes first with a fixed key, so it keeps its identity however
                // the list below changes.
                lazyColumn.item(
                        key = "filter",
                        contentType = 0,
                        content = PlayerComposables(7, select)
                )
                // Keys and content types are computed per index from the same list that supplies
                // the items, so they stay aligned as long as the list is not replaced between
                // calls.
                lazyColumn.items(
                        count = list.size,
                        key = IndexedCallback(18, SwitchItemLambda(24), list),
                        contentType = IndexProbe(22, list),
                        itemContent =
                                SearchItemContent2(list, enabled, meta, viewModel, holder, nav, source, search, list)
                )
            }
        }
    }

}
