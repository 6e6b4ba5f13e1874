/*
 * Implements one Function1 whose behaviour is picked by the integer kind, with every branch
 * reading the two captured values first and second. Most branches treat the argument as an index:
 * they convert it to Int, fetch that element from the captured list, and pass the element (with
 * the index, for the indexed variants) to the captured mapper or selector. Other branches remove a
 * waiter under a lock, handle key events and return a Boolean, allocate an id and build a
 * PendingEntry, insert a lyrics row, or store a result in a map. The creator must pair each kind
 * with captured values of the matching types, because a mismatch fails with ClassCastException and
 * a bad index with IndexOutOfBoundsException.
 */
package app.ui.content

import androidx.compose.foundation.lazy.layout.y1_2
import app.coroutine.state.CoroutineState
import app.database.migration.AppDatabase
import app.db.entities.Lyrics
import app.paging.MediaMetadata
import app.sync.InputState
import app.sync.InteractionMode
import app.sync.KeyMatcher
import cells.CellMapper
import cells.IndexedCellMapper
import entries.IndexedEntryMapper
import focus.FocusNavigator
import focus.PlayerHelpers
import ids.IdGenerator
import ids.PendingEntry
import ids.Request
import app.ui2.ItemKeyProvider
import keyed.IndexedKeySelector
import keyed.ItemSelector
import keyinput.KeyEventWrapper
import keyinput.KeyEvents
import lists.IndexedItemMapper
import lists.IndexedItemSelector
import lists.ItemMapper
import pages.PageItemMapper
import release.ReleaseAction
import app.ui2.ItemKeyExtractor
import selection.SelectionController
import transform.ListItemTransform

/**
 * Single function class whose behaviour is chosen by [kind], using the two captured values.
 */
class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Only kinds 0 through 28 have their own branches, so any other value, including a negative
     * one, falls through to the PageItemMapper branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // toInt truncates a fractional argument, so 2.9 reads element 2; the list is indexed
            // directly, so an index outside 0 until size throws.
            val i = (p1 as Number).toInt()
            (first as ItemMapper).invoke((second as List<*>)[i])
        }
        1 -> {
            // Drops the captured waiter from the pending list once it is cancelled.
            val h = first as y1_2
            // The removal runs while holding the monitor of h.c. remove drops only the first
            // element equal to second and does nothing if there is none.
            synchronized(h.c) {
                @Suppress("UNCHECKED_CAST")
                (h.d as ArrayList<Any?>).remove(second)
            }
            // Unit is returned whether or not anything was removed.
            Unit
        }
        2 -> {
            val i = (p1 as Number).toInt()
            (first as IndexedItemMapper).invoke(i, (second as ArrayList<*>)[i])
        }
        3 -> {
            val i = (p1 as Number).toInt()
            (first as IndexedItemSelector).invoke(i, (second as List<*>)[i])
        }
        4 -> {
            // Kinds 4 through 7 behave identically; only the kind number differs.
            val i = (p1 as Number).toInt()
            (first as ItemKeyProvider).invoke((second as List<*>)[i])
        }
        5 -> {
            val i = (p1 as Number).toInt()
            (first as ItemKeyProvider).invoke((second as List<*>)[i])
        }
        6 -> {
            val i = (p1 as Number).toInt()
            (first as ItemKeyProvider).invoke((second as List<*>)[i])
        }
        7 -> {
            val i = (p1 as Number).toInt()
            (first as ItemKeyProvider).invoke((second as List<*>)[i])
        }
        8 -> {
            // Kinds 8, 9 and 10 are identical to one another.
            val i = (p1 as Number).toInt()
            (first as ItemKeyExtractor).invoke((second as List<*>)[i])
        }
        9 -> {
            val i = (p1 as Number).toInt()
            (first as ItemKeyExtractor).invoke((second as List<*>)[i])
        }
        10 -> {
            val i = (p1 as Number).toInt()
            (first as ItemKeyExtractor).invoke((second as List<*>)[i])
        }
        11 -> {
            // Back key released while in selection mode clears the selection.
            val k = (p1 as KeyEventWrapper).event
            // All three checks must pass; otherwise the branch returns false and leaves the
            // selection untouched.
            if ((first as InputState).mode() == InteractionMode.Selection && k.keyCode == 4 &&
                KeyEvents.aspect(k) == 1
            ) {
                (second as SelectionController).clearSelection(null)
                true
            } else false
        }
        12 -> {
            // D-pad key presses from a physical device move focus; the center key triggers the release action.
            val k = (p1 as KeyEventWrapper).event
            val device = k.device
            // A null device gives false at once. A non-virtual device passes the second check
            // outright, while a virtual one passes only when the event source equals the listed
            // value.
            if (device != null && device.supportsSource(513) &&
                (!device.isVirtual || k.source == 33554433) &&
                KeyEvents.aspect(k) == 2 && k.source != 257
            ) {
                // The first matching key wins, and moveFocus's result becomes the return value;
                // keys that match none of the five give false.
                when {
                    KeyMatcher.matches(19, k) ->
                        (first as FocusNavigator).moveFocus(5, true)
                    KeyMatcher.matches(20, k) ->
                        (first as FocusNavigator).moveFocus(6, true)
                    KeyMatcher.matches(21, k) ->
                        (first as FocusNavigator).moveFocus(3, true)
                    KeyMatcher.matches(22, k) ->
                        (first as FocusNavigator).moveFocus(4, true)
                    KeyMatcher.matches(23, k) -> {
                        // Even when no release handle is set, the branch still returns true.
                        val handle = (second as InputState).releaseHandle
                        if (handle != null) {
                            (handle as ReleaseAction).handleEvent()
                        }
                        true
                    }
                    else -> false
                }
            } else false
        }
        13 -> {
            // Takes the next id under the shared lock, then builds the entry outside it.
            val id = synchronized(IdGenerator.sharedState) {
                val current = IdGenerator.state
                IdGenerator.state = 1 + current
                current
            }

            // The argument becomes the request, and either callback may be null.
            @Suppress("UNCHECKED_CAST")
            PendingEntry(
                id,
                p1 as Request,
                first as ((Any) -> Unit)?,
                second as ((Any) -> Unit)?,
            )
        }
        14 -> {
            // This is the only branch that uses IndexedKeySelector.
            val i = (p1 as Number).toInt()
            (first as IndexedKeySelector).invoke(i, (second as List<*>)[i])
        }
        15 -> {
            val i = (p1 as Number).toInt()
            (first as ItemSelector).invoke((second as ArrayList<*>)[i])
        }
        // The row pairs the metadata id with the lyrics held in the coroutine state, and the
        // branch returns Unit.
        16 -> {
            (p1 as AppDatabase).inner.insert(
                Lyrics(
                    (first as MediaMetadata).id,
                    (second as CoroutineState).lyrics,
                )
            )
            Unit
        }
        17 -> {
            // Kinds 17, 18 and 24 run the same code.
            val i = (p1 as Number).toInt()
            (first as IndexedEntryMapper).invoke(i, (second as List<*>)[i])
        }
        18 -> {
            val i = (p1 as Number).toInt()
            (first as IndexedEntryMapper).invoke(i, (second as List<*>)[i])
        }
        19 -> {
            // Kinds 19, 21 and 22 match; the ArrayList cast rejects any list of another class even
            // when the index is valid.
            val i = (p1 as Number).toInt()
            (first as ListItemTransform).invoke((second as ArrayList<*>)[i])
        }
        20 -> {
            val i = (p1 as Number).toInt()
            (first as CellMapper).invoke((second as ArrayList<*>)[i])
        }
        21 -> {
            val i = (p1 as Number).toInt()
            (first as ListItemTransform).invoke((second as ArrayList<*>)[i])
        }
        22 -> {
            val i = (p1 as Number).toInt()
            (first as ListItemTransform).invoke((second as ArrayList<*>)[i])
        }
        23 -> {
            // put replaces any value already stored under that key, and the old value is dropped.
            @Suppress("UNCHECKED_CAST")
            (first as MutableMap<Any?, Any?>).put(second as String?, (p1 as PlayerHelpers).result())
            Unit
        }
        24 -> {
            val i = (p1 as Number).toInt()
            (first as IndexedEntryMapper).invoke(i, (second as List<*>)[i])
        }
        25 -> {
            // Kinds 20, 25 and 28 match; kind 26 differs only in accepting any List.
            val i = (p1 as Number).toInt()
            (first as CellMapper).invoke((second as ArrayList<*>)[i])
        }
        26 -> {
            val i = (p1 as Number).toInt()
            (first as CellMapper).invoke((second as List<*>)[i])
        }
        27 -> {
            val i = (p1 as Number).toInt()
            (first as IndexedCellMapper).invoke(i, (second as List<*>)[i])
        }
        28 -> {
            val i = (p1 as Number).toInt()
            (first as CellMapper).invoke((second as ArrayList<*>)[i])
        }
        else -> {
            // Fallback for every kind not listed above.
            val i = (p1 as Number).toInt()
            (first as PageItemMapper).invoke((second as List<*>)[i])
        }
    }
}
