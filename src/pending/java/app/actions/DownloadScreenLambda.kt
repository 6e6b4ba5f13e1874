/*
 * Renders five different composable bodies from one lambda class, picked by caseIndex: a selection
 * menu with a download entry, a selection toolbar with a count badge and an action button, a
 * full-width detail item, a library row chosen by item type, and a padded grid item. Each
 * secondary constructor packs its arguments into state and six untyped slots in a fixed order, and
 * invoke casts those slots back for its case. Every case reads the change flags to decide whether
 * to run or skip. Click lambdas are cached in remembered slots, and every started group or node is
 * ended before the body returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.actions
import androidx.compose.runtime.p
import androidx.compose.runtime.h
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.q

import app.db.entities.AlbumEntry
import app.db.entities.GroupEntry
import app.db.entities.HeaderEntry
import app.db.entities.LibraryItem
import app.db.entities.TrackEntry
import af.ItemDetails
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.settings.GridContent
import e2.ActionHandler
import app.paging.NowPlaying
import app.playback.ui.SelectableItem
import app.cast.DownloadAction
import app.cast.DownloadController
import app.cast.DownloadViewModel
import k8.Navigator
import kotlinx.coroutines.CoroutineScope
import app.ui.CommonUi
import app.ui.DetailContent
import app.ui.LibraryActions
import app.ui.LibraryRows
import app.ui.MenuEntry
import app.player2.BadgeContent
import app.ui2.OpenItemAction
import app.ui2.SelectionAction
import app.ui2.SelectionToggle
import app.ui2.ShowMenuAction
import app.ui2.StateChecks
import xb.ComposeGroups
import w1.a

// One class serves several composable bodies; caseIndex selects which one runs.
class DownloadScreenLambda private constructor(
    val caseIndex: Int,
    val state: State<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
) : (Any?, androidx.compose.runtime.u_2, Int) -> Unit {

    /**
     * Builds the case-2 detail body. details goes into first, secondState into second, and
     * handler, actions, navigator and controller into third through sixth. Case 2 casts the slots
     * back in exactly this order, so reordering here breaks those casts.
     */
    constructor(
        details: ItemDetails,
        state: State<*>,
        secondState: State<*>,
        actionHandler: ActionHandler,
        actions: LibraryActions,
        navigator: Navigator,
        controller: DownloadController
    ) : this(2, state, details, secondState, actionHandler, actions, navigator, controller)

    /**
     * Gets the receiver, which only cases 2 to 4 use, plus the composer and the change flags. Each
     * case casts its slots before the skip check, so a slot of the wrong type throws
     * ClassCastException even on a skipped call. The primary constructor is private, so caseIndex
     * is only ever one of the five values 0 to 4 set by the secondary constructors.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: androidx.compose.runtime.u_2, changed: Int) {
        when (caseIndex) {
            // Menu case: the first and last entries are added every time the body runs, and the
            // download entry sits between them only when one is built.
            0 -> {
                val controller = sixth as DownloadController
                val onDismiss = first as () -> Unit
                val selected = second as MutableState<*>
                val session = fourth as DownloadViewModel
                val scope = fifth as CoroutineScope
                val menuVisible = third as MutableState<*>
                // Takes bits 0 and 4 of changed and passes whether they differ from exactly 16,
                // along with bit 0, to shouldExecute. For example, changed = 17 gives 17 and 0x11
                // = 17, which is not 16, so the first argument is true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = b0.d_2.C(p1.o_2.b, 4, 0.0f, 2)
                    // This group key and the inner one at 1051330951 fix the slot layout. Changing
                    // either one drops every remembered handler inside on the next composition.
                    composer.startReplaceGroup(1051310799)
                    val entries = buildList<MenuEntry> {
                        val firstIcon = MenuLambdas.firstEntryIcon
                        val firstLabel = MenuLambdas.firstEntryLabel
                        // Rebuilds the first click handler only when the controller instance or
                        // onDismiss changes. The selected state is captured but is not a key, so a
                        // new selected state alone keeps the old handler.
                        val entryChanged = composer.changedInstance(controller) or composer.changed(onDismiss)
                        var onEntryClick = composer.rememberedValue()
                        // This sentinel is what rememberedValue returns for a slot that has never
                        // been written, so comparing against it by identity detects first
                        // composition.
                        val empty = androidx.compose.runtime.p_2.a
                        if (entryChanged || onEntryClick === empty) {
                            onEntryClick = EntryClickHandler(onDismiss, selected, controller)
                            composer.updateRememberedValue(onEntryClick)
                        }
                        add(MenuEntry(firstIcon, firstLabel, null, onEntryClick as () -> Unit, 52))
                        // Wraps the status lookup and the four download handlers in their own
                        // replace group, ending at the endReplaceGroup after the optional add.
                        composer.startReplaceGroup(1051330951)
                        // Reading selected.value and state.value here subscribes this body to
                        // both, so a change to the selection or to the map recomposes the menu.
                        // The selection is read twice, once for the status and once for the
                        // progress.
                        val selectedItems = selected.value as List<*>
                        val status = io.ktor.network.sockets.p_2.l(state.value as Map<*, *>, selectedItems)
                        val selectedItemsAgain = selected.value as List<*>
                        val progress = io.ktor.network.sockets.p_2.j(state.value as Map<*, *>, selectedItemsAgain)
                        // Maps the status ordinal to an action: 0 becomes DOWNLOAD, 1 DOWNLOADING
                        // and 2 REMOVE. Any other ordinal throws, so a status type with a fourth
                        // constant would crash this menu.
                        val action = when (status.ordinal) {
                            0 -> DownloadAction.DOWNLOAD
                            1 -> DownloadAction.DOWNLOADING
                            2 -> DownloadAction.REMOVE
                            else -> throw androidx.fragment.app.y_2(0)
                        }
                        // The three DownloadActionHandler slots share the same key but take
                        // separate remembered slots, in call order. Adding or moving one shifts
                        // which cached lambda each later rememberedValue read returns.
                        val sessionChanged = composer.changedInstance(session)
                        var firstAction = composer.rememberedValue()
                        if (sessionChanged || firstAction === empty) {
                            firstAction = DownloadActionHandler(selected, session, 3)
                            composer.updateRememberedValue(firstAction)
                        }
                        val sessionChanged1 = composer.changedInstance(session)
                        var secondAction = composer.rememberedValue()
                        if (sessionChanged1 || secondAction === empty) {
                            secondAction = DownloadActionHandler(selected, session, 4)
                            composer.updateRememberedValue(secondAction)
                        }
                        val sessionChanged2 = composer.changedInstance(session)
                        var thirdAction = composer.rememberedValue()
                        if (sessionChanged2 || thirdAction === empty) {
                            thirdAction = DownloadActionHandler(selected, session, 5)
                            composer.updateRememberedValue(thirdAction)
                        }
                        // The last download handler also captures the coroutine scope, so it is
                        // rebuilt when either the scope or the session instance changes.
                        val scopedChanged = composer.changedInstance(scope) or composer.changedInstance(session)
                        var scopedAction = composer.rememberedValue()
                        if (scopedChanged || scopedAction === empty) {
                            scopedAction = ScopedActionHandler(scope, selected, session, 1)
                            composer.updateRememberedValue(scopedAction)
                        }
                        // All four remembered handlers go to downloadEntry even though only one
                        // action is current. A null result means the menu shows no download entry.
                        val downloadEntry: MenuEntry? = MenuLambdas.downloadEntry(
                            action,
                            progress,
                            null,
                            firstAction as () -> Unit,
                            secondAction as () -> Unit,
                            thirdAction as () -> Unit,
                            scopedAction as () -> Unit
                        )
                        if (downloadEntry != null) {
                            add(downloadEntry)
                        }
                        composer.endReplaceGroup()
                        val lastIcon = MenuLambdas.lastEntryIcon
                        val lastLabel = MenuLambdas.lastEntryLabel
                        // This handler has no keys. It is created on the first composition and
                        // kept afterwards, even if a different menuVisible state is passed in
                        // later.
                        var onLastClick = composer.rememberedValue()
                        if (onLastClick === empty) {
                            onLastClick = StateToggle(menuVisible, 4)
                            composer.updateRememberedValue(onLastClick)
                        }
                        add(MenuEntry(lastIcon, lastLabel, null, onLastClick as () -> Unit, 52))
                    }
                    composer.endReplaceGroup()
                    // The list is rebuilt on each run, but the lambdas inside it come from
                    // remembered slots, so entries keep stable callbacks across recompositions.
                    CommonUi.menuRow(48, 0, composer, entries, modifier)
                } else {
                    // Tells the composer to reuse what was emitted last time, since the flags
                    // allow a skip.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val items = sixth as SnapshotStateList<*>
                val secondBorderColor = first as State<*>
                val selecting = second as MutableState<*>
                val firstBoxBounds = third as MutableState<*>
                val secondBoxBounds = fourth as MutableState<*>
                val actions = fifth as LibraryActions
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (selecting.value as Boolean) {
                        composer.startReplaceGroup(1771915454)
                        // Counts the selected entries on every run. Iterating the snapshot list
                        // subscribes this body to its changes, so toggling an item updates the
                        // badge.
                        val selectedCount = items.count { (it as SelectableItem).isSelected() }
                        // The two boxes share this border width and corner radius. Only the border
                        // color differs: the first reads state and the second reads
                        // secondBorderColor.
                        val borderWidth = 3f
                        val firstColor = (state.value as w1.t_2).a
                        val cornerRadius = 8f
                        val firstShape = i0.e_2.b(cornerRadius)
                        val base = p1.o_2.b
                        val firstModifier = v.n_2.q(v.n_2.i(base, borderWidth, firstColor, firstShape), 3)
                        var firstCallback = composer.rememberedValue()
                        val empty = androidx.compose.runtime.p_2.a
                        // The bounds callback has no keys and is created once. It keeps pointing
                        // at the firstBoxBounds it was first given.
                        if (firstCallback === empty) {
                            firstCallback = LayoutCallback(firstBoxBounds, 21)
                            composer.updateRememberedValue(firstCallback)
                        }
                        val firstBoxModifier = u1.d_2.t(firstModifier, firstCallback as (Any?) -> Unit)
                        // First box: badge with the number of selected items
                        val alignment = p1.c_2.a
                        val firstPolicy = b0.q_2.d(alignment, false)
                        val firstKeyHash = composer.compoundKeyHash.hashCode()
                        val firstLocals = composer.currentCompositionLocalMap
                        val firstMaterialized = p1.a_2.c(composer, firstBoxModifier)
                        val nodeFactory = p2.g_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.k(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = p2.g_2.f
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, firstPolicy)
                        val setLocals = p2.g_2.e
                        androidx.compose.runtime.v_2.Q(setLocals, composer, firstLocals)
                        val setKeyHash = p2.g_2.g
                        androidx.compose.runtime.v_2.A(composer, firstKeyHash, setKeyHash)
                        val nodeUpdate = p2.g_2.h
                        androidx.compose.runtime.v_2.M(nodeUpdate, composer)
                        val setModifier = p2.g_2.d
                        androidx.compose.runtime.v_2.Q(setModifier, composer, firstMaterialized)
                        // The badge click handler captures the count at creation, so it must be
                        // rebuilt whenever the count or the list changes. Otherwise it would act
                        // on a stale number.
                        val countChanged = composer.changed(selectedCount) or composer.changed(items)
                        var onBadgeClick = composer.rememberedValue()
                        if (countChanged || onBadgeClick === empty) {
                            onBadgeClick = SelectionToggle(selectedCount, 0, items)
                            composer.updateRememberedValue(onBadgeClick)
                        }
                        x0.g6_2.h(
                            onBadgeClick as () -> Unit, null, false, null, null,
                            j1.h_2.d(575091035, BadgeContent(selectedCount, 1, items), composer),
                            composer, 1572864, 62
                        )
                        // Closes the first box before the second one starts, so the two are
                        // sibling nodes rather than nested.
                        composer.endNode()
                        // Second box: action button for the selection
                        val secondModifier = v.n_2.q(
                            v.n_2.i(base, borderWidth, (secondBorderColor.value as w1.t_2).a, i0.e_2.b(cornerRadius)), 3
                        )
                        // Same once-only remembering as the first callback, but bound to
                        // secondBoxBounds so each box reports its own bounds.
                        var secondCallback = composer.rememberedValue()
                        if (secondCallback === empty) {
                            secondCallback = LayoutCallback(secondBoxBounds, 22)
                            composer.updateRememberedValue(secondCallback)
                        }
                        val secondBoxModifier = u1.d_2.t(secondModifier, secondCallback as (Any?) -> Unit)
                        val secondPolicy = b0.q_2.d(alignment, false)
                        val secondKeyHash = composer.compoundKeyHash.hashCode()
                        val secondLocals = composer.currentCompositionLocalMap
                        val secondMaterialized = p1.a_2.c(composer, secondBoxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.k(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.v_2.Q(setMeasurePolicy, composer, secondPolicy)
                        androidx.compose.runtime.v_2.Q(setLocals, composer, secondLocals)
                        s.x0_2.p(secondKeyHash, composer, setKeyHash, composer, nodeUpdate)
                        androidx.compose.runtime.v_2.Q(setModifier, composer, secondMaterialized)
                        // The action handler also captures selecting, but only actions and items
                        // are keys. A different selecting state alone reuses the old handler.
                        val actionChanged = composer.changed(actions) or composer.changed(items)
                        var onAction = composer.rememberedValue()
                        if (actionChanged || onAction === empty) {
                            onAction = SelectionAction(0, selecting, items, actions)
                            composer.updateRememberedValue(onAction)
                        }
                        CommonUi.moreButton(onAction as () -> Unit, null, null, composer, 0, 6)
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(1747781768)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Detail case: the receiver is the lazy-list item scope, and it is passed with all six
            // slots and state into the DetailContent body.
            2 -> {
                val details = first as ItemDetails
                val secondState = second as State<*>
                val actionHandler = third as ActionHandler
                val actions = fourth as LibraryActions
                val navigator = fifth as Navigator
                val controller = sixth as DownloadController
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                var flags = changed
                // When the caller leaves the receiver's bits (mask 6) unknown, this works them out
                // here: 4 if the scope changed since the last call, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(itemScope)) 4 else 2)
                }
                // Bits 0, 1 and 4 decide skipping. For example, flags = 18 (receiver unchanged,
                // bit 4 set, bit 0 clear) gives 18 and 0x13 = 18, so the first argument is false.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    b0.d_2.a(
                        b0.e2_2.d(p1.o_2.b, 1.0f), null, false,
                        j1.h_2.d(
                            1068887977,
                            DetailContent(itemScope, details, state, secondState, actionHandler, actions, navigator, controller),
                            composer
                        ),
                        composer, 3078, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Row case: the receiver is a LibraryItem, and its runtime type picks the track,
            // album, group or header branch, each in its own replace group.
            3 -> {
                val actionHandler = first as ActionHandler
                val actions = second as LibraryActions
                val navigator = third as Navigator
                val controller = sixth as DownloadController
                val scope = fifth as CoroutineScope
                val selecting = fourth as State<*>
                val item = receiver as LibraryItem
                var flags = changed
                // Compares the item with its previous value when the caller did not report it, so
                // that itemFlags == 4 below means the item changed.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(item)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val isTrack = item is TrackEntry
                    val base = p1.o_2.b
                    val nowPlaying = state
                    val empty = androidx.compose.runtime.p_2.a
                    if (isTrack) {
                        composer.startReplaceGroup(1741492466)
                        val track = item as TrackEntry
                        val modifier = b0.e2_2.d(base, 1.0f)
                        val handlerChanged = composer.changedInstance(actionHandler) or composer.changed(actions)
                        // Masks out the receiver's three bits. The value 4 marks the item as
                        // different, which forces every handler that captures the item to be
                        // rebuilt.
                        val itemFlags = flags and 0xe
                        val clickChanged = (itemFlags == 4) or handlerChanged or composer.changedInstance(navigator)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            val handler = OpenItemAction(actionHandler, actions, item, navigator, 0)
                            composer.updateRememberedValue(handler)
                            onClick = handler
                        }
                        // The long-click handler captures the now-playing state and the controller
                        // instead of the navigator, so those two are its keys along with the item.
                        val longClickChanged = (itemFlags == 4) or composer.changed(nowPlaying) or composer.changedInstance(controller)
                        var onLongClick = composer.rememberedValue()
                        if (longClickChanged || onLongClick === empty) {
                            onLongClick = ItemSecondaryAction(21, item, controller, nowPlaying)
                            composer.updateRememberedValue(onLongClick)
                        }
                        val clickable = v.n_2.o(modifier, false, onClick as () -> Unit, onLongClick as () -> Unit, 239)
                        // The row is highlighted when the track id equals the playing item's id.
                        // When nothing is playing, current is null and the comparison is against
                        // null.
                        val trackId = track.track.id
                        val current = nowPlaying.value as NowPlaying?
                        LibraryRows.trackRow(
                            track, clickable, false, false, null,
                            trackId == current?.id, StateChecks.isEnabled(selecting), composer, 0
                        )
                        composer.endReplaceGroup()
                    } else if (item is AlbumEntry) {
                        composer.startReplaceGroup(-1846939347)
                        // Album rows are highlighted by album id. A null now-playing value or a
                        // null album on it makes currentAlbumId null.
                        val albumId = item.album.id
                        val current = nowPlaying.value as NowPlaying?
                        val currentAlbumId = current?.album?.id
                        val isCurrent = albumId == currentAlbumId
                        val isSelecting = StateChecks.isEnabled(selecting)
                        val modifier = b0.e2_2.d(base, 1.0f)
                        val handlerChanged = composer.changedInstance(actionHandler) or composer.changed(actions)
                        val itemFlags = flags and 0xe
                        val clickChanged = (itemFlags == 4) or handlerChanged or composer.changedInstance(navigator)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            onClick = OpenItemAction(actionHandler, actions, item, navigator, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // Album long-click handlers are keyed only on the navigator and the item,
                        // since they capture nothing else.
                        val longClickChanged = composer.changedInstance(navigator) or (itemFlags == 4)
                        var onLongClick = composer.rememberedValue()
                        if (longClickChanged || onLongClick === empty) {
                            onLongClick = ShowMenuAction(navigator, item, 0)
                            composer.updateRememberedValue(onLongClick)
                        }
                        LibraryRows.albumRow(
                            item, v.n_2.o(modifier, false, onClick as () -> Unit, onLongClick as () -> Unit, 239),
                            scope, null, isCurrent, isSelecting, false, composer, 0, 72
                        )
                        composer.endReplaceGroup()
                    } else if (item is GroupEntry) {
                        composer.startReplaceGroup(1741567944)
                        val modifier = b0.e2_2.d(base, 1.0f)
                        val handlerChanged = composer.changedInstance(actionHandler) or composer.changed(actions)
                        val itemFlags = flags and 0xe
                        // Group click handlers capture the coroutine scope instead of the
                        // navigator, so the scope takes the navigator's place among the keys.
                        val clickChanged = (itemFlags == 4) or handlerChanged or composer.changedInstance(scope)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            val handler = ItemClickHandler(actionHandler, actions, item, scope, 3)
                            composer.updateRememberedValue(handler)
                            onClick = handler
                        }
                        val longClickChanged = composer.changedInstance(navigator) or (itemFlags == 4)
                        var onLongClick = composer.rememberedValue()
                        if (longClickChanged || onLongClick === empty) {
                            onLongClick = ShowMenuAction(navigator, item, 1)
                            composer.updateRememberedValue(onLongClick)
                        }
                        LibraryRows.groupRow(
                            item, v.n_2.o(modifier, false, onClick as () -> Unit, onLongClick as () -> Unit, 239),
                            null, false, composer, 0, 12
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Any LibraryItem that is not a track, album, group or header throws here.
                        // A new item type needs its own branch.
                        if (item !is HeaderEntry) {
                            throw ComposeGroups.missingBranch(composer, 1741493306, false)
                        }
                        // Headers render nothing here
                        composer.startReplaceGroup(-1845096955)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val selectedState = sixth as State<*>
                val otherState = first as State<*>
                val actionHandler = second as ActionHandler
                val actions = third as LibraryActions
                val navigator = fourth as Navigator
                val scope = fifth as CoroutineScope
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(itemScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = d0.c_2s.a(itemScope, p1.o_2.b)
                    val padding = b0.d_2.d(2, 12)
                    // All seven captured inputs are keys. The content is rebuilt if any state
                    // object is replaced or any handler, actions, navigator or scope instance
                    // changes.
                    val contentChanged = composer.changed(state) or composer.changed(selectedState) or composer.changed(otherState) or
                        composer.changedInstance(actionHandler) or composer.changed(actions) or composer.changedInstance(navigator) or composer.changedInstance(scope)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === androidx.compose.runtime.p_2.a) {
                        // Builds the grid content once per key change and stores it before use.
                        // Later runs reuse this same lambda until a key changes.
                        val gridContent = GridContent(state, actionHandler, actions, navigator, scope, selectedState, otherState, 7)
                        composer.updateRememberedValue(gridContent)
                        content = gridContent
                    }
                    nj.g_2.c(
                        modifier, null, padding, null, null, null, false, null,
                        content as (Any?) -> Unit, composer, 384, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds the case-4 grid body. Note that otherState goes into first and selectedState into
     * sixth, which is not the order of the parameters.
     */
    constructor(
        state: State<*>,
        selectedState: State<*>,
        otherState: State<*>,
        actionHandler: ActionHandler,
        actions: LibraryActions,
        navigator: Navigator,
        scope: CoroutineScope
    ) : this(4, state, otherState, actionHandler, actions, navigator, scope, selectedState)

    /**
     * Builds the case-1 toolbar body: items goes into sixth, and the border color, selecting flag,
     * both bound states and actions go into first through fifth.
     */
    constructor(
        items: SnapshotStateList<*>,
        state: State<*>,
        secondBorderColor: State<*>,
        selecting: MutableState<*>,
        firstBoxBounds: MutableState<*>,
        secondBoxBounds: MutableState<*>,
        actions: LibraryActions
    ) : this(1, state, secondBorderColor, selecting, firstBoxBounds, secondBoxBounds, actions, items)

    /**
     * Builds the case-3 row body. The now-playing MutableState becomes state, selecting goes into
     * fourth and the controller into sixth, so the parameter order does not match the slot order.
     */
    constructor(
        actionHandler: ActionHandler,
        actions: LibraryActions,
        navigator: Navigator,
        state: MutableState<*>,
        controller: DownloadController,
        scope: CoroutineScope,
        selecting: MutableState<*>
    ) : this(3, state, actionHandler, actions, navigator, selecting, scope, controller)

    /**
     * Builds the case-0 menu body: onDismiss goes into first, selected into second, menuVisible
     * into third, session into fourth, scope into fifth and controller into sixth.
     */
    constructor(
        controller: DownloadController,
        onDismiss: () -> Unit,
        selected: MutableState<*>,
        session: DownloadViewModel,
        scope: CoroutineScope,
        state: State<*>,
        menuVisible: MutableState<*>
    ) : this(0, state, onDismiss, selected, menuVisible, session, scope, controller)
}
