/*
 * Renders one lazy-list row from rows at the index passed in, as a four-argument item lambda
 * taking an item scope, an index, a composer and change flags. Kind 0 casts the row to EntryItem
 * and renders entryListItem, and any other kind casts it to KeyedItem and renders keyedListItem.
 * Each branch first works out dirty bits and may skip the row. Otherwise it opens a replace group,
 * reuses remembered click and long-click lambdas unless an input they capture has changed, calls
 * the item composable and closes the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import e2.a

import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.ui.DialogState
import components.MediaItems
import models.EntryItem
import models.KeyedItem
import e2.a

/**
 * The generic fields are cast differently per kind: kind 0 reads target, handler and extra as
 * actions, navigator and viewModel; other kinds read them as click callbacks and a scope.
 */
class RowContent(
    val rows: ArrayList<*>,
    val query: String?,
    val target: Any?,
    val handler: Any?,
    val extra: Any?,
    val enabled: Boolean,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as u_2
                val changed = (o4 as Number).toInt()
                val navigator = handler as DialogState
                val actions = target as e2.a_2
                // These three casts run on every call, so a RowContent of kind 0 built with fields
                // of other types fails here, before any skip check.
                val viewModel = extra as k8.y_2
                // Dirty bits for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    // When the caller already set bits in 0x6, its flags are kept and the item
                    // scope is not compared again.
                    changed
                }
                if ((changed and 0x30) == 0) {
                    // For example, with changed at 0, a changed item scope and an unchanged index,
                    // dirty is 4 or 16, which is 20.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Value 146 under mask 0x93 means the item scope and index are unchanged, so the
                // row is skipped.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The index must lie within rows, or get() throws, and a row that is not an
                    // EntryItem makes the cast throw.
                    val item = rows[index] as EntryItem
                    composer.startReplaceGroup(-2015620215)
                    // The row is current when its id equals query; a null query never matches a
                    // non-null id.
                    val isCurrent = query == item.id
                    // EntryLongClickAction captures all four of these values, so a change in any
                    // one of them rebuilds it.
                    val invalid = composer.changedInstance(actions) or composer.changed(navigator) or composer.changedInstance(item) or composer.changedInstance(viewModel)
                    var cachedLongClick = composer.rememberedValue()
                    val empty = p_2.a
                    // The identity check against empty means a slot holding that value also gets a
                    // new callback, as on the first pass.
                    if (invalid || cachedLongClick === empty) {
                        val longClick = EntryLongClickAction(actions, navigator, item, viewModel, 1)
                        composer.updateRememberedValue(longClick)
                        cachedLongClick = longClick
                    }
                    val onLongClick = cachedLongClick as () -> Unit
                    // Click captures only viewModel and item.
                    val invalid1 = composer.changedInstance(viewModel) or composer.changedInstance(item)
                    // Remembered values are read in slot order, so this second read gets the click
                    // slot only if the long-click read above always comes first.
                    var cachedClick = composer.rememberedValue()
                    if (invalid1 || cachedClick === empty) {
                        cachedClick = EntryClickAction(viewModel, item, 1)
                        composer.updateRememberedValue(cachedClick)
                    }
                    val onClick = cachedClick as () -> Unit
                    MediaItems.entryListItem(
                        item,
                        v.n_2.o(p1.o_2.b, false, onLongClick, onClick, 239),
                        null,
                        false,
                        null,
                        1.0f,
                        isCurrent,
                        enabled,
                        false,
                        null,
                        false,
                        false,
                        false,
                        composer,
                        196608,
                        0,
                        7964
                    )
                    // Closes the group opened before the row was built, and only the executing
                    // path opens one.
                    composer.endReplaceGroup()
                } else {
                    // The skipped row keeps the content from its last composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as u_2
                val changed = (o4 as Number).toInt()
                // The cast checks only that handler is a one-argument function, so a mismatched
                // parameter type fails later, when the click runs.
                val onItemClick = handler as (KeyedItem) -> Unit
                // The long-click callback may be null; the click callback may not.
                val onItemLongClick = target as ((KeyedItem) -> Unit)?
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    // As in kind 0, an index compared here adds 32 if it changed and 16 if it did
                    // not.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Rows of another type make this cast throw, so kinds other than 0 need every
                    // row in rows to be a KeyedItem.
                    val item = rows[index] as KeyedItem
                    composer.startReplaceGroup(-2140551922)
                    // A null query matches only an item whose id() is also null.
                    val isCurrent = item.id() == query
                    val empty = p_2.a
                    val onLongClick: (() -> Unit)?
                    // Long click is only offered when a long-click callback was supplied
                    if (onItemLongClick == null) {
                        // Both arms open and close a group with distinct keys, so the slot layout
                        // stays stable when the callback switches between null and non-null.
                        composer.startReplaceGroup(-2140138446)
                        composer.endReplaceGroup()
                        onLongClick = null
                    } else {
                        composer.startReplaceGroup(-2140138445)
                        // The remembered long click is rebuilt when either the callback or the
                        // item changes.
                        val invalid = composer.changed(onItemLongClick) or composer.changedInstance(item)
                        var cachedLongClick = composer.rememberedValue()
                        if (invalid || cachedLongClick === empty) {
                            cachedLongClick = KeyedItemAction(onItemLongClick, item, 0)
                            composer.updateRememberedValue(cachedLongClick)
                        }
                        onLongClick = cachedLongClick as () -> Unit
                        composer.endReplaceGroup()
                    }
                    // This click cache sits after both conditional groups, so it is read at the
                    // same point in the sequence whichever arm ran.
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    var cachedClick = composer.rememberedValue()
                    if (invalid || cachedClick === empty) {
                        cachedClick = KeyedItemAction(onItemClick, item, 1)
                        composer.updateRememberedValue(cachedClick)
                    }
                    val onClick = cachedClick as () -> Unit
                    // Here extra is read as a nullable CoroutineScope, the same field that kind 0
                    // casts to a non-null view model.
                    MediaItems.keyedListItem(
                        item,
                        d0.c_2s.a(itemScope, v.n_2.o(p1.o_2.b, false, onLongClick, onClick, 239)),
                        extra as kotlinx.coroutines.CoroutineScope?,
                        false,
                        null,
                        1.0f,
                        isCurrent,
                        enabled,
                        false,
                        null,
                        false,
                        false,
                        false,
                        composer,
                        196608,
                        0,
                        7960
                    )
                    // Closes the group opened after the KeyedItem cast, after the inner long-click
                    // group has already closed.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
