/*
 * A suspending block that looks up the linked item's id in the library and writes the first value
 * observed for it into the state, whichever kind is given.
 */
package app.ui

import androidx.compose.runtime.MutableState
import data.Library
import feed.FeedItem
import feed.LinkedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Stores the first value that [source] emits for the item's id into [state]. */
class FirstValueLambda(
    private val state: MutableState<Any?>,
    private val source: Library,
    private val flow: FeedItem,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val id = (flow as LinkedItem).id
                val values = source.observe(id)
                // first suspends until one value arrives and then stops collecting. If the flow
                // completes empty, it throws NoSuchElementException and the state keeps its old
                // value.
                state.value = values.first()
            }

            else -> {
                val id = (flow as LinkedItem).id
                val values = source.observe(id)
                state.value = values.first()
            }
        }
    }
}
