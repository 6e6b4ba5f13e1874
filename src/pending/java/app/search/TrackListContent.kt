/*
 * Renders one row of a lazy list for three different screens, chosen by kind: kind 0 shows
 * LibraryItem values, kind 1 shows SongItem entries with an animated focus border, and kind 2
 * shows DownloadItem tracks held in ToggleState pairs. Each secondary constructor fixes kind and
 * stores its arguments into shared fields, so a field's real type depends on which constructor
 * built the object. invoke takes the item scope, index, composer and change flags, decides whether
 * the row must recompose, builds remembered click, select or menu actions, and passes them to a
 * Scaffold row. Each cached action is rebuilt only when one of its inputs changes or nothing is
 * remembered yet.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.search
import e2.a
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.q

import android.content.Context

import app.db.entities.SongItem
import app.db.entities.SongRepository

import app.ui.content.FocusChangeHandler

import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j3
import androidx.compose.runtime.snapshots.SnapshotStateList

import b0.e2_2

import app.paging.MediaMetadata

import app.playback.ui.ToggleState

import app.cast.PlayerViewModel

import app.prefs.PlaylistViewModel

import app.ui.DialogState
import app.ui.Scaffold

import s.x0_2
import s.z0_2

import app.ui2.ComposableLambdaFn
import app.ui2.SetupAction
import app.ui2.SetupUiState

import app.core3.w0_2

import xe.AlbumItem
import xe.DownloadItem
import xe.DownloadManager
import xe.LibraryItem

import app.library2.PlaylistScreenKt2
import app.library2.QueueAction
import x0.a
import x0.p
import w1.a
import w1.f
import e2.a

/**
 * Item content for the lazy lists; [kind] selects which list this instance renders.
 */
class TrackListContent private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val scope: e2.a_2,
    @JvmField val state: Any?,
    @JvmField val currentItem: j3,
    @JvmField val actions: PlayerViewModel,
    @JvmField val extra: Any?,
    @JvmField val coroutineScope: Any?,
    @JvmField val context: Any?,
    @JvmField val isBusy: j3,
    @JvmField val tracker: Any?,
    @JvmField val highlight: Any?,
    @JvmField val viewModel: DialogState,
    @JvmField val navigator: k8.y_2,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 2 row, whose arguments land in fields with unrelated names: the
     * DownloadManager goes to extra, the List to coroutineScope, the PlaylistViewModel to context,
     * and the two d1_2 values to tracker and highlight. The kind 2 branch of invoke casts them
     * back the same way, so both must change together.
     */
    constructor(
        items: List<*>,
        scope: e2.a_2,
        state: SnapshotStateList<*>,
        currentItem: j3,
        actions: PlayerViewModel,
        extra: DownloadManager,
        coroutineScope: List<*>,
        context: PlaylistViewModel,
        isBusy: j3,
        tracker: d1_2,
        highlight: d1_2,
        viewModel: DialogState,
        navigator: k8.y_2,
    ) : this(2, items, scope, state, currentItem, actions, extra, coroutineScope, context, isBusy, tracker, highlight, viewModel, navigator)

    /**
     * Builds a kind 1 row. state holds the focus map, extra the selection list, coroutineScope the
     * SongRepository and context the Android Context. tracker holds the busy flag the row
     * displays, while isBusy only feeds the play action.
     */
    constructor(
        items: List<*>,
        state: Map<*, *>,
        scope: e2.a_2,
        extra: SnapshotStateList<*>,
        currentItem: j3,
        actions: PlayerViewModel,
        isBusy: j3,
        coroutineScope: SongRepository,
        context: Context,
        tracker: j3,
        highlight: d1_2,
        viewModel: DialogState,
        navigator: k8.y_2,
    ) : this(1, items, scope, state, currentItem, actions, extra, coroutineScope, context, isBusy, tracker, highlight, viewModel, navigator)

    /**
     * Builds a kind 0 row. state carries the click callback, and extra and coroutineScope both
     * hold coroutine scopes. context holds a string compared with each item's key, and tracker and
     * highlight hold u1.y_2 values; the kind 0 casts depend on this mapping.
     */
    constructor(
        items: List<*>,
        navigator: k8.y_2,
        state: Function0<*>,
        actions: PlayerViewModel,
        currentItem: j3,
        scope: e2.a_2,
        viewModel: DialogState,
        extra: kotlinx.coroutines.CoroutineScope,
        context: String,
        tracker: u1.y_2,
        highlight: u1.y_2,
        isBusy: j3,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
    ) : this(0, items, scope, state, currentItem, actions, extra, coroutineScope, context, isBusy, tracker, highlight, viewModel, navigator)

    /**
     * Called once per visible row. scopeArg and composerArg are cast to LazyItemScope and the
     * composer, and indexArg and changedArg are cast to ints; an argument of another type throws
     * ClassCastException.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.u_2
                val changed = (changedArg as Number).toInt()
                val focusRequester = highlight as u1.y_2?
                val onClick = state as Function0<*>?
                var dirty: Int
                // Bits 0x06 of changed track itemScope and bits 0x30 track index. When the caller
                // left them at zero, the composer is asked and 4 or 2 is recorded for the scope,
                // and 32 or 16 for the index.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // The row can be skipped only when dirty masked with 0x93 equals 146, meaning bits
                // 0x80, 0x10 and 0x02 are set and bit 0x01 is clear. Example: changed = 128 with
                // the same scope and index gives 128 or 2 or 16 = 146, so shouldExecute gets
                // false; otherwise the body runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = items[index] as LibraryItem
                    // Closed by endReplaceGroup at the end of this branch. The remembered values
                    // inside are read by position, so the order of the rememberedValue calls must
                    // stay fixed.
                    composer.startReplaceGroup(-1264882089)
                    val itemChanged = composer.changedInstance(item)
                    val navigator = this.navigator
                    val clickChanged = itemChanged or composer.changedInstance(navigator) or composer.changed(onClick)
                    val actions = this.actions
                    val actionsChanged = clickChanged or composer.changedInstance(actions)
                    val currentItem = this.currentItem
                    val invalid = actionsChanged or composer.changed(currentItem)
                    var cachedClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    // The click action is rebuilt when the item, navigator, click callback,
                    // actions or current-item state changed, or when nothing has been remembered
                    // yet.
                    if (invalid || cachedClick === empty) {
                        val clickAction = RefreshFunctionRef(item, state as Function0<*>?, actions, this.navigator, this.currentItem)
                        composer.updateRememberedValue(clickAction)
                        cachedClick = clickAction
                    }
                    val itemAction = cachedClick as Function0<*>
                    val isPlaying: Boolean
                    // A DownloadItem row is playing when its id equals the current media id, and
                    // an AlbumItem row when the current media's album id equals its id. Any other
                    // item type is never shown as playing.
                    if (item is DownloadItem) {
                        val value = currentItem.value as MediaMetadata?
                        isPlaying = value?.id == item.id
                    } else if (item is AlbumItem) {
                        val value = currentItem.value as MediaMetadata?
                        isPlaying = value?.album?.id == item.id
                    } else {
                        isPlaying = false
                    }
                    val isActive = isBusy.value as Boolean
                    val queueChanged = composer.changedInstance(scope) or composer.changed(viewModel) or composer.changedInstance(item) or composer.changedInstance(navigator) or composer.changedInstance(extra as kotlinx.coroutines.CoroutineScope?) or composer.changed(onClick)
                    var cachedQueue = composer.rememberedValue()
                    // The menu action depends on the dialog state and the extra coroutine scope,
                    // besides the item, navigator and callback, so it has its own cache check.
                    if (queueChanged || cachedQueue === empty) {
                        val queueAction = QueueAction(scope, viewModel, item, this.navigator, extra as kotlinx.coroutines.CoroutineScope?, state as Function0<*>?)
                        composer.updateRememberedValue(queueAction)
                        cachedQueue = queueAction
                    }
                    val menuAction = cachedQueue as Function0<*>
                    val base = p1.o_2.b
                    // Only the row whose key, prefixed with item_, equals the context string gets
                    // the extra modifier built from tracker; every other row gets the plain base.
                    // Example: context item_42 matches only an item whose key() gives 42.
                    val modifier = v.n_2.f(v.n_2.o(base, false, menuAction, itemAction, 239), (composer.consume(w0_2.a) as x0.v0_2).p, w1.a0_2.b)
                        .d(if ((context as String?) == "item_" + item.key()) u1.d_2.k(base, tracker as u1.y_2?) else base)
                    val focusChanged = composer.changed(focusRequester)
                    var cachedFocus = composer.rememberedValue()
                    // Rebuilt only when the value held in highlight changes.
                    if (focusChanged || cachedFocus === empty) {
                        cachedFocus = SwitchLambda(focusRequester, 2)
                        composer.updateRememberedValue(cachedFocus)
                    }
                    val focusModifier = u1.d_2.i(modifier, cachedFocus as Function1<Any?, Unit>)
                    val keyChanged = composer.changed(itemAction)
                    var cachedKey = composer.rememberedValue()
                    // Wraps the remembered click action and is recreated only when that action is
                    // replaced.
                    if (keyChanged || cachedKey === empty) {
                        cachedKey = ToggleEditorAction(2, itemAction)
                        composer.updateRememberedValue(cachedKey)
                    }
                    val itemModifier = d0.c_2s.a(itemScope, h2.c_2.d(focusModifier, cachedKey as Function1<Any?, Unit>))
                    // The row gets the item, the built modifier, the playing and busy flags, and a
                    // trailing composable built from viewModel, item, navigator, this coroutine
                    // scope and the click callback.
                    val coroutineScope = this.coroutineScope as kotlinx.coroutines.CoroutineScope?
                    Scaffold.itemRow(item, itemModifier, false, isPlaying, isActive, false, null, false,
                        j1.h_2.d(332657609, ComposableActionLambda(viewModel, item, this.navigator, coroutineScope, state as Function0<*>?), composer), null, composer, 805306368, 0, 1484)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Kind 1 takes the SongRepository from coroutineScope, the selection list from
                // extra, the selection-mode flag from highlight and the focus map from state.
                val songRepository = coroutineScope as SongRepository?
                val itemScope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.u_2
                val changed = (changedArg as Number).toInt()
                val selection = extra as SnapshotStateList<*>?
                val selectionMode = highlight as d1_2
                val focusMap = state as Map<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val entry = items[index] as ToggleState
                    composer.startReplaceGroup(1712545254)
                    val trackId = (entry.value as SongItem).song.id
                    val focused = focusMap[trackId] as Boolean?
                    val isOnDevice: Boolean
                    // A missing or false focus-map entry counts as unfocused. That path still
                    // opens and closes an empty group with its own key, so the two paths keep
                    // separate group structures.
                    if (focused ?: false) {
                        isOnDevice = n1.r_2.v(composer, 1994909729, composer, false)
                    } else {
                        composer.startReplaceGroup(1712660692)
                        composer.endReplaceGroup()
                        isOnDevice = false
                    }
                    val borderColor: Long
                    // A true isOnDevice takes the color from the value consumed from w0_2.a,
                    // otherwise w1.t_2.f is used. The chosen color is then animated under a label
                    // built from the track id.
                    if (isOnDevice) {
                        composer.startReplaceGroup(1994911283)
                        borderColor = (composer.consume(w0_2.a) as x0.v0_2).a
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1994911895)
                        composer.endReplaceGroup()
                        borderColor = w1.t_2.f
                    }
                    val animatedColor = z0_2.a(borderColor, null, x0_2.l("track_", trackId, "_focus_border"), composer, 0, 10)
                    val base = p1.o_2.b
                    val borderModifier = v.n_2.q(v.n_2.i(d0.c_2s.a(itemScope, e2_2.d(base, 1.0f)), 3, (animatedColor.value as w1.t_2).a,
                        i0.e_2.b(8)), 3)
                    // The focus handler is recreated when the map instance or the track id
                    // changes.
                    val focusMapChanged = composer.changedInstance(focusMap) or composer.changed(trackId)
                    var cachedFocus = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (focusMapChanged || cachedFocus === empty) {
                        cachedFocus = FocusChangeHandler(23, focusMap, trackId)
                        composer.updateRememberedValue(cachedFocus)
                    }
                    val modifier = u1.d_2.t(borderModifier, cachedFocus as Function1<Any?, Unit>)
                    val measurePolicy = b0.q_2.d(p1.c_2.a, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // Opens a layout node for the row: a new node is created from factory while
                    // inserting, otherwise the existing one is reused. The measure policy, locals,
                    // key hash and modifier are then set on it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.k(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap)
                    androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized)
                    val song = entry.value as SongItem
                    // Positions shown start at 1, so index 0 renders as 1.
                    val position = index + 1
                    val songId = song.song.id
                    val currentItem = this.currentItem
                    val value = currentItem.value as MediaMetadata?
                    val isPlaying = songId == value?.id
                    val isActive = (tracker as j3).value as Boolean
                    // A row shows as selected only while selection mode is on and its entry is
                    // checked.
                    val isSelected = entry.isChecked() && (selectionMode.value as Boolean)
                    val rowModifier = e2_2.d(base, 1.0f)
                    val scope = this.scope
                    val selectChanged = composer.changedInstance(scope) or composer.changed(selection) or composer.changed(entry)
                    var cachedSelect = composer.rememberedValue()
                    if (selectChanged || cachedSelect === empty) {
                        val selectAction = SetupAction(scope, selection, entry, selectionMode, 0)
                        composer.updateRememberedValue(selectAction)
                        cachedSelect = selectAction
                    }
                    val onSelect = cachedSelect as Function0<*>
                    val entryChanged = composer.changed(entry)
                    val stateChanged = composer.changed(currentItem) or entryChanged
                    val actions = this.actions
                    val playChanged = stateChanged or composer.changedInstance(actions) or composer.changed(isBusy) or composer.changed(songRepository)
                    // Because && binds tighter than ||, index bits of 0 make the composer decide,
                    // 32 marks the index changed, and 16 leaves only the other inputs. Example:
                    // dirty and 0x70 = 0x20 gives 0x20 xor 0x30 = 16, not above 32, but dirty and
                    // 0x30 = 32, so invalid is true and the play action is rebuilt.
                    val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32) or playChanged or
                        composer.changedInstance(context as Context?)
                    var cachedPlay = composer.rememberedValue()
                    if (invalid || cachedPlay === empty) {
                        val playAction = SetupUiState(entry, actions, songRepository, index, context as Context?, selectionMode, this.currentItem, isBusy)
                        composer.updateRememberedValue(playAction)
                        cachedPlay = playAction
                    }
                    val clickModifier = v.n_2.o(rowModifier, false, onSelect, cachedPlay as Function0<*>, 239)
                    Scaffold.trackRow(song, clickModifier, position, false, true, false, null, isSelected, isPlaying, isActive, false,
                        j1.h_2.d(1654441749, ComposableLambdaFn(viewModel, entry, navigator, 1), composer), composer, 24576, 48, 1128)
                    // The node was opened inside the replace group, so endNode must run before
                    // endReplaceGroup.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Kind 2 takes the PlaylistViewModel from context, the DownloadManager from extra,
                // the selection list from state and the nullable selection-mode flag from tracker.
                val playlistViewModel = context as PlaylistViewModel?
                val downloadManager = extra as DownloadManager?
                val itemScope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.u_2
                val changed = (changedArg as Number).toInt()
                val selection = state as SnapshotStateList<*>?
                val selectionMode = tracker as d1_2?
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val entry = items[index] as ToggleState
                    composer.startReplaceGroup(1026431554)
                    // Each entry wraps a pair whose b component is the DownloadItem shown in the
                    // row.
                    val pair = entry.value as lh.k
                    val track = pair.b as DownloadItem
                    val currentItem = this.currentItem
                    val value = currentItem.value as MediaMetadata?
                    val isPlaying = value?.id == (pair.b as DownloadItem).id
                    val isActive = isBusy.value as Boolean
                    // Selection here also requires PlaylistScreenKt2.isEnabled on the
                    // selection-mode flag, which may be null.
                    val isSelected = entry.isChecked() && PlaylistScreenKt2.isEnabled(selectionMode)
                    val enabled: Boolean
                    // A track is disabled only when the flag in highlight is on and the track is
                    // blocked. A blocked track with the flag off stays enabled.
                    if ((highlight as d1_2).value as Boolean && (pair.b as DownloadItem).isBlocked) {
                        enabled = false
                    } else {
                        enabled = true
                    }
                    val scope = this.scope
                    val selectChanged = composer.changedInstance(scope) or composer.changed(selection) or composer.changedInstance(entry)
                    var cachedSelect = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (selectChanged || cachedSelect === empty) {
                        val selectAction = SetupAction(scope, selection, entry, selectionMode, 5)
                        composer.updateRememberedValue(selectAction)
                        cachedSelect = selectAction
                    }
                    val onSelect = cachedSelect as Function0<*>
                    val entryChanged = composer.changedInstance(entry)
                    val stateChanged = composer.changed(currentItem) or entryChanged
                    val actions = this.actions
                    val openChanged = stateChanged or composer.changedInstance(actions) or composer.changedInstance(downloadManager) or composer.changedInstance(coroutineScope as List<*>?)
                    // Same index rule as kind 1: the open action is rebuilt when the index is
                    // marked changed, when the composer reports a change for unmarked index bits,
                    // or when any other input changed.
                    val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32) or openChanged or
                        composer.changedInstance(playlistViewModel)
                    var cachedOpen = composer.rememberedValue()
                    if (invalid || cachedOpen === empty) {
                        val openAction = SetupUiState(entry, actions, downloadManager, coroutineScope as List<*>?, index, playlistViewModel,
                            tracker as d1_2?, this.currentItem)
                        composer.updateRememberedValue(openAction)
                        cachedOpen = openAction
                    }
                    val onOpen = cachedOpen as Function0<*>
                    // Unlike kind 1, which passes false in this position, the computed enabled
                    // flag is passed along with the select and open actions.
                    val itemModifier = d0.c_2s.a(itemScope, v.n_2.o(p1.o_2.b, enabled, onSelect, onOpen, 238))
                    Scaffold.itemRow(track, itemModifier, isSelected, isPlaying, isActive, false, null, false,
                        j1.h_2.d(1540015011, ComposableLambdaFn(viewModel, entry, navigator, 11), composer), null, composer, 805306368, 0, 1476)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind ends here; the row is emitted through the composer, not returned.
        return Unit
    }
}
