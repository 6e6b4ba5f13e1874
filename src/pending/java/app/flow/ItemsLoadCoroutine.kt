/*
 * Provides suspend helpers behind the search and overlay gestures. loadOverlayItems passes gesture
 * detection to the filter callback with one item callback and two dismiss actions, all sharing the
 * same drag and visibility state; it does nothing when disabled. loadSearchItems fills or resets
 * the query field, waits for both app-bar states' animations, then reports the current back-stack
 * entry's route as the new query.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.codec.TextUtils2
import androidx.compose.material3.TopAppBarState
import app.input.AnnotatedText
import app.interaction.DragStart
import app.nav.Destination
import app.nav.RouteController
import app.playback.ui.MediaUtils
import app.settings.ScrollStateBlock
import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui2.ItemEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadOverlayItems(
    config: PointerInputScope,
    flag: Boolean,
    filterCallback: FilterCallback,
    pageLoader: (Any?, Any?) -> Unit,
    onItemsLoaded: (Any?) -> Unit,
    scrollState: MutableState<Boolean>,
    scope: CoroutineScope,
    valueState: MutableState<DragStart?>,
    onDismiss: () -> Unit
) {
    if (flag) {
        filterCallback.detect(
            config,
            ItemCallback(onItemsLoaded, scrollState, scope, valueState),
            DismissAction(onDismiss, valueState, scope, scrollState, 0),
            DismissAction(onDismiss, valueState, scope, scrollState, 1),
            pageLoader
        )
    }
}

internal suspend fun loadSearchItems(
    isLoadingFirstPage: Boolean,
    onItemsLoaded: (AnnotatedText) -> Unit,
    items: List<ItemEntry>,
    dataSource: TopAppBarScrollBehavior,
    pageLoader: TopAppBarScrollBehavior,
    stateHolder: RouteController,
    scrollState: MutableState<Destination?>,
    query: String,
    onQueryChanged: (String) -> Unit
) {
    val dataNode = dataSource.node as TopAppBarState
    if (isLoadingFirstPage) {
        // On the first page, the text is produced on the IO dispatcher and delivered with a
        // collapsed selection at its end. For example, a 5-character string gives the range (5,
        // 5).
        val s = withContext(Dispatchers.IO, ScrollStateBlock(scrollState, null, 19)) as String
        val textLength = s.length
        onItemsLoaded.invoke(
            AnnotatedText(
                text = s,
                selection = TextUtils2.packRange(textLength, textLength)
            )
        )
    } else {
        // Otherwise the field is reset to a default AnnotatedText if any entry's route matches the
        // current destination's. The break allows at most one reset.
        for (entry in items) {
            if (entry.route == (scrollState.value?.node?.info?.route as String?)) {
                onItemsLoaded.invoke(AnnotatedText())
                break
            }
        }
    }
    // When the current route is among the entries and query also names an entry, the first state's
    // animation is awaited here as well as unconditionally below.
    for (entry in items) {
        if (entry.route == (scrollState.value?.node?.info?.route as String?)) {
            for (item in items) {
                if (item.route == query) {
                    MediaUtils.awaitAnimationEnd(dataNode)
                    break
                }
            }
            break
        }
    }
    MediaUtils.awaitAnimationEnd(dataNode)
    val pageNode = pageLoader.node as TopAppBarState
    MediaUtils.awaitAnimationEnd(pageNode)
    val currentEntry = stateHolder.backStack.currentEntry()
    // A null entry, node or route leaves the query unchanged.
    if (currentEntry != null) {
        val annotatedText = currentEntry.node
        if (annotatedText != null) {
            val displayLabel = annotatedText.info.route as String?
            if (displayLabel != null) {
                onQueryChanged.invoke(displayLabel)
            }
        }
    }
}
