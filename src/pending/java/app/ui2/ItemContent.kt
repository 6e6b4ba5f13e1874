/*
 * Draws one row of a lazy list. It takes the item scope, an index, the composer and the change
 * flags, picks items[index], and draws that element through MediaItems. Its click and long-click
 * handlers are stored in remembered slots, so the same handler objects are reused until an input
 * they capture changes. The constructor that ran fixes kind: 0 draws songs, albums and glance
 * elements as list rows, and 1 draws AlbumItem3 values as cards. When a row runs, the song, album
 * and card rows read selection and enabled to mark the current item and set whether it is enabled.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import androidx.compose.runtime.d

import androidx.compose.runtime.State as j3
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.ui.DialogState
import components.MediaItems
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import errors.ComposeErrorHelper
import gestures.AlbumItemClickAction
import menus.AlbumItemLongClickAction
import models.AlbumItem3
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import e2.a

/**
 * Implements a four-argument function so one instance can stand in for an item lambda taking
 * scope, index, composer and flags; both constructors assign all nine fields and nothing reassigns
 * them.
 */
class ItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * 0 when built by the first constructor and 1 by the second; invoke treats any value other
     * than 0 like 1.
     */
    val kind: Int
    /**
     * Indexed directly by the index argument, so it needs at least index + 1 elements of the type
     * the chosen kind casts to, or the lookup or cast throws.
     */
    val items: List<*>
    val actions: e2.a_2
    val navigator: DialogState
    val viewModel: k8.y_2
    /**
     * Its value must be a MediaMetadata or null; a null value marks no row as current unless the
     * compared id is itself null.
     */
    val selection: j3<*>
    val resolver: PlayerViewModel
    val scope: kotlinx.coroutines.CoroutineScope
    /**
     * Cast to Boolean whenever a row is drawn, so a null or non-Boolean value throws there.
     */
    val enabled: j3<*>

    /**
     * Sets kind to 0, for a list mixing songs, albums, glance elements and album details.
     */
    constructor(
        items: List<*>,
        actions: e2.a_2,
        navigator: DialogState,
        viewModel: k8.y_2,
        selection: j3<*>,
        resolver: PlayerViewModel,
        scope: kotlinx.coroutines.CoroutineScope,
        enabled: j3<*>,
    ) {
        kind = 0
        this.items = items
        this.actions = actions
        this.navigator = navigator
        this.viewModel = viewModel
        this.selection = selection
        this.resolver = resolver
        this.scope = scope
        this.enabled = enabled
    }

    /**
     * The arguments are cast to their expected types first, so any other argument types throw
     * ClassCastException; every path that does not throw returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as u_2
                val changed = (o4 as Number).toInt()
                // Dirty bits for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Same scheme for the index: only when the caller left bits 0x30 clear does the
                // composer compare the index, adding 32 if it differs and 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Worked case: with changed = 0 and neither scope nor index changed, dirty = 2 |
                // 16 = 18, and 18 and 0x93 is 18, not 146, so the first argument is true; it is
                // false only when dirty holds 0x80, 0x10 and 0x02 with 0x01 clear, and a false
                // result leads to skipToGroupEnd.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Throws ClassCastException if the element is not a LibraryEntry; the branches
                    // below test its subtype in order.
                    val entry = items[index] as LibraryEntry
                    composer.startReplaceGroup(2102433441)
                    val modifier = p1.o_2.b
                    // Sentinel compared by identity with each remembered slot, so a slot that was
                    // never filled is told apart from a stored handler.
                    val empty = p_2.a
                    if (entry is SongItem) {
                        composer.startReplaceGroup(2102432138)
                        val id = entry.media.id
                        val current = selection.value as MediaMetadata?
                        val isCurrent = id == current?.id
                        val isEnabled = enabled.value as Boolean
                        // Non-short-circuit or makes every changed and changedInstance call run on
                        // each pass; changed compares by equality and changedInstance by
                        // reference, and the long-click handler is rebuilt when actions,
                        // navigator, entry or viewModel differs.
                        val invalid = composer.changedInstance(actions) or composer.changed(navigator) or composer.changed(entry) or composer.changedInstance(viewModel)
                        // Slots are read in a fixed order inside this group, long click then
                        // click, so adding or reordering remember steps here shifts which slot
                        // each read returns.
                        var cachedLongClick = composer.rememberedValue()
                        if (invalid || cachedLongClick === empty) {
                            cachedLongClick = SongLongClickAction(actions, navigator, entry, viewModel, 0)
                            composer.updateRememberedValue(cachedLongClick)
                        }
                        val onLongClick = cachedLongClick as () -> Unit
                        // The click handler captures entry, selection and resolver, so it is
                        // rebuilt only when one of them changes; a change to viewModel alone keeps
                        // the old click handler.
                        val invalid1 = composer.changed(entry) or composer.changed(selection)
                        val invalid2 = invalid1 or composer.changedInstance(resolver)
                        var cachedClick = composer.rememberedValue()
                        if (invalid2 || cachedClick === empty) {
                            cachedClick = SongClickAction(entry, resolver, selection)
                            composer.updateRememberedValue(cachedClick)
                        }
                        MediaItems.songListItem(
                            entry,
                            v.n_2.o(modifier, false, onLongClick, cachedClick as () -> Unit, 239),
                            null,
                            false,
                            false,
                            false,
                            null,
                            false,
                            isCurrent,
                            isEnabled,
                            false,
                            j1.h_2.d(-543006865, SongTrailingContent(navigator, entry, viewModel, 2), composer),
                            composer,
                            0,
                            48,
                            1276
                        )
                        composer.endReplaceGroup()
                    } else if (entry is Album) {
                        composer.startReplaceGroup(2103622197)
                        val id = entry.media.id
                        // For albums the row is current when its media id matches the album id
                        // carried by the selected metadata; with no selection or no album on it,
                        // the comparison is against null.
                        val current = selection.value as MediaMetadata?
                        val isCurrent = id == current?.album?.id
                        val isEnabled = enabled.value as Boolean
                        val invalid = composer.changedInstance(actions) or composer.changed(navigator) or composer.changed(entry) or composer.changedInstance(viewModel)
                        var cachedLongClick = composer.rememberedValue()
                        if (invalid || cachedLongClick === empty) {
                            cachedLongClick = AlbumLongClickAction(actions, navigator, entry, viewModel, 0)
                            composer.updateRememberedValue(cachedLongClick)
                        }
                        val onLongClick = cachedLongClick as () -> Unit
                        // Unlike songs, the album click handler depends only on viewModel and
                        // entry, so a selection change does not rebuild it.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        val invalid1 = composer.changed(entry) or viewModelChanged
                        var cachedClick = composer.rememberedValue()
                        if (invalid1 || cachedClick === empty) {
                            cachedClick = AlbumClickAction(viewModel, entry, 0)
                            composer.updateRememberedValue(cachedClick)
                        }
                        MediaItems.albumListItem(
                            entry,
                            v.n_2.o(modifier, false, onLongClick, cachedClick as () -> Unit, 239),
                            false,
                            null,
                            isCurrent,
                            isEnabled,
                            null,
                            composer,
                            0,
                            76
                        )
                        composer.endReplaceGroup()
                    } else if (entry is GlanceElement) {
                        // Glance rows are given neither selection nor enabled, so they show no
                        // current or disabled state.
                        composer.startReplaceGroup(622069212)
                        val invalid = composer.changedInstance(actions) or composer.changed(navigator) or composer.changed(entry)
                        // scope joins the long-click inputs here because GlanceLongClickAction is
                        // built with it.
                        val invalid1 = invalid or composer.changedInstance(scope)
                        var cachedLongClick = composer.rememberedValue()
                        if (invalid1 || cachedLongClick === empty) {
                            cachedLongClick = GlanceLongClickAction(actions, navigator, entry, scope, 0)
                            composer.updateRememberedValue(cachedLongClick)
                        }
                        val onLongClick = cachedLongClick as () -> Unit
                        val viewModelChanged = composer.changedInstance(viewModel)
                        val invalid2 = composer.changed(entry) or viewModelChanged
                        var cachedClick = composer.rememberedValue()
                        if (invalid2 || cachedClick === empty) {
                            cachedClick = GlanceClickAction(viewModel, entry, 0)
                            composer.updateRememberedValue(cachedClick)
                        }
                        MediaItems.glanceListItem(
                            entry,
                            v.n_2.o(modifier, false, onLongClick, cachedClick as () -> Unit, 239),
                            null,
                            null,
                            composer,
                            0,
                            12
                        )
                        composer.endReplaceGroup()
                    } else {
                        // AlbumDetails draws nothing but still opens and closes its own group; any
                        // other LibraryEntry subtype throws whatever
                        // ComposeErrorHelper.invalidContent returns.
                        if (entry !is AlbumDetails) {
                            throw ComposeErrorHelper.invalidContent(composer, 622009762, false)
                        }
                        composer.startReplaceGroup(622086360)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer group opened before the type check; it pairs with that
                    // startReplaceGroup on every non-throwing path.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // kind 1 uses the same argument casts and dirty-bit computation as kind 0, but
                // every element must be an AlbumItem3 and is drawn as a card.
                val itemScope = o1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as u_2
                val changed = (o4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Throws ClassCastException if the element is not an AlbumItem3.
                    val item = items[index] as AlbumItem3
                    composer.startReplaceGroup(1222006565)
                    // Here the current mark compares the selected id itself with item.id, not an
                    // album id.
                    val current = selection.value as MediaMetadata?
                    val isCurrent = current?.id == item.id
                    val isEnabled = enabled.value as Boolean
                    val actionsChanged = composer.changedInstance(actions)
                    // item is compared by reference here, while kind 0 compares entries by
                    // equality, so an equal but new AlbumItem3 rebuilds both handlers.
                    val invalid = actionsChanged or composer.changed(navigator) or composer.changedInstance(item)
                    val invalid1 = invalid or composer.changedInstance(viewModel)
                    // The long click is rebuilt when actions, navigator, item, viewModel or scope
                    // changes, the five values AlbumItemLongClickAction is built with.
                    val invalid2 = invalid1 or composer.changedInstance(scope)
                    var cachedLongClick = composer.rememberedValue()
                    val empty = p_2.a
                    if (invalid2 || cachedLongClick === empty) {
                        val longClick = AlbumItemLongClickAction(actions, navigator, item, viewModel, scope)
                        composer.updateRememberedValue(longClick)
                        cachedLongClick = longClick
                    }
                    val onLongClick = cachedLongClick as () -> Unit
                    // The click depends on item, selection and resolver, matching what
                    // AlbumItemClickAction receives.
                    val invalid3 = composer.changedInstance(item) or composer.changed(selection)
                    val invalid4 = invalid3 or composer.changedInstance(resolver)
                    var cachedClick = composer.rememberedValue()
                    if (invalid4 || cachedClick === empty) {
                        cachedClick = AlbumItemClickAction(item, resolver, selection)
                        composer.updateRememberedValue(cachedClick)
                    }
                    val onClick = cachedClick as () -> Unit
                    MediaItems.albumItemCard(
                        item,
                        v.n_2.o(p1.o_2.b, false, onLongClick, onClick, 239),
                        false,
                        isCurrent,
                        isEnabled,
                        false,
                        null,
                        false,
                        j1.h_2.d(-1730211959, AlbumItemTrailingContent(navigator, item, viewModel, scope, 3), composer),
                        null,
                        composer,
                        805306368,
                        0,
                        1484
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Sets kind to 1; it takes the same types as the first constructor with scope moved before
     * selection, and that order is what separates the two overloads.
     */
    constructor(
        items: List<*>,
        actions: e2.a_2,
        navigator: DialogState,
        viewModel: k8.y_2,
        scope: kotlinx.coroutines.CoroutineScope,
        selection: j3<*>,
        resolver: PlayerViewModel,
        enabled: j3<*>,
    ) {
        kind = 1
        this.items = items
        this.actions = actions
        this.navigator = navigator
        this.viewModel = viewModel
        this.scope = scope
        this.selection = selection
        this.resolver = resolver
        this.enabled = enabled
    }
}
