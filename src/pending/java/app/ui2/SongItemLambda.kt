/*
 * Renders one row of a lazy list, in one of several list shapes, each reading a different item
 * type and drawing a different row. Each constructor fills the same nine fields, and `kind` picks
 * which branch of `e` runs. The fields' roles shift by kind, so each branch casts `extra`,
 * `hapticOrFlag` and the two states to the types it expects. A branch reads the change flags,
 * skips if allowed, and otherwise builds its click, long-click and menu actions once, reusing them
 * until a captured input changes. It then passes them to a `ListItems` or `LibraryItems` row.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2
import e2.a
import androidx.compose.runtime.P
import androidx.compose.runtime.d

import app.db.entities.SongItem
import app.db.entities.SongListenSummary
import app.ui.content.SongCallback
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.u_2
import com.talvito.ellavan.R
import app.player.YouTubeItemLongClickAction
import app.paging.MediaMetadata
import app.cast.PlayerViewModel as PlayerConnection
import app.prefs.OnlineItemsSource
import app.prefs.SongListHost
import p9.TextFormat
import app.ui.ItemModifiers
import app.ui.ListItems
import app.ui.DialogState as MenuState
import app.ui.media.OnlineSongPlayAction
import app.ui.media.YouTubeItemClickAction
import app.ui.media.YouTubeItemMenuButtonContent
import app.library.LibraryItems
import app.library.SongRowClickAction
import xe.OnlineItem
import xe.SongItem as OnlineSongItem
import app.prefs.ContentFilterViewModel
import e2.a

/**
 * One instance serves one list shape for the life of the lambda, since every field is final. Every
 * field must match what the branch for `kind` casts it to, or `e` throws a ClassCastException on
 * its first row.
 */
class SongItemLambda : ai.g_2 {
    /**
     * Values 0 to 5 select their own branch in `e`. The text constructor sets 6, and any other
     * value reaches the `else` branch.
     */
    @JvmField val kind: Int
    /**
     * Read by the row index passed to `e`. Each element must be the type the branch casts to:
     * SongItem, OnlineSongItem, SongListenSummary or OnlineItem.
     */
    @JvmField val items: List<*>
    /**
     * Kinds 0 to 4 store the `e2.a_2` value here and hand it to the long-click actions. Kind 5 and
     * the `else` branch store a State here and read its Boolean value.
     */
    @JvmField val hapticOrFlag: Any?
    @JvmField val menuState: MenuState
    /**
     * Captured by the long-click, menu and menu-button actions of every branch.
     */
    @JvmField val navController: k8.y_2
    @JvmField val playerConnection: PlayerConnection
    /**
     * Per kind: 0 and 1 hold a ContentFilterViewModel, 2 holds a Boolean State, 3 an
     * OnlineItemsSource, 4 and `else` a String, 5 a SongListHost.
     */
    @JvmField val extra: Any?
    @JvmField val mainState: j3<*>
    /**
     * Kinds 0, 1, 3 and 4 read a Boolean from it as `isPlaying`. Kind 2 reads the MediaMetadata
     * from it. Kind 5 and `else` only pass it to the click action.
     */
    @JvmField val sideState: j3<*>

    /**
     * Builds a kind 1 lambda. The items are typed as ArrayList because branch 1 casts `items` to
     * ArrayList before indexing.
     */
    constructor(
        items: ArrayList<*>,
        haptic: e2.a_2,
        menuState: MenuState,
        navController: k8.y_2,
        playerConnection: PlayerConnection,
        viewModel: ContentFilterViewModel,
        mainState: j3<*>,
        sideState: j3<*>,
    ) {
        kind = 1
        this.items = items
        this.hapticOrFlag = haptic
        this.menuState = menuState
        this.navController = navController
        this.playerConnection = playerConnection
        this.extra = viewModel
        this.mainState = mainState
        this.sideState = sideState
    }

    /**
     * Called once per visible row with the item scope, the row index, the composer and the
     * caller's change flags. The scope and index arrive boxed and are cast back. Each branch
     * returns nothing of its own, so the result is always Unit.
     */
    override fun e(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val haptic = hapticOrFlag as e2.a_2
                // Compose change flags for the scope and index arguments
                var dirty: Int
                // If the caller left the scope bits at zero, `composer.changed(scope)` decides: 4
                // when the scope changed, 2 when it did not. For example, changed = 0 with an
                // unchanged scope gives dirty = 2.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same rule for the index, using 32 for changed and 16 for unchanged. With
                // changed = 0 and both arguments unchanged, dirty becomes 2 or 16 = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The body may be skipped only when dirty under mask 0x93 equals 146. This code
                // only adds the bits 2, 4, 16 and 32, so the 0x80 bit must come from the caller's
                // flags. With dirty = 18, the masked value is 18, so the body runs. When it is
                // skipped, `skipToGroupEnd` keeps the row from the previous composition.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // `var` because the list copy may be replaced just below by the value read for
                    // its database flow.
                    var song = items[index] as SongItem
                    composer.startReplaceGroup(413060754)
                    val viewModel = extra as ContentFilterViewModel
                    val songId = song.song.id
                    // Gets a State for the song's id flow, passing the list item along, and reads
                    // its value. A null value leaves the list copy in place.
                    val latest = androidx.compose.runtime.v_2.o(
                        viewModel.database.songByIdFlow(songId), song, null, composer, 0, 2
                    ).value as SongItem?
                    if (latest != null) {
                        song = latest
                    }
                    // Read again after the possible replacement, so the active check and all
                    // actions use the newer copy.
                    val currentId = song.song.id
                    val metadataState = mainState
                    val metadata = metadataState.value as MediaMetadata?
                    val isActive = currentId == metadata?.id
                    val isPlaying = sideState.value as Boolean
                    val menuState = this.menuState
                    val navController = this.navController
                    // Uses the non-short-circuiting `or`, so every `changed` call runs on each
                    // pass and records its argument. If these calls were cut short, later
                    // comparisons would go out of step.
                    val longClickInvalid = composer.changedInstance(haptic) or composer.changed(menuState) or composer.changed(song) or
                        composer.changedInstance(navController)
                    // Each `rememberedValue` / `updateRememberedValue` pair uses the next
                    // remembered slot in turn, so the order of these blocks must stay fixed inside
                    // a branch.
                    var onLongClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    // A new action is built when any captured input changed or the slot still
                    // holds `empty`. Otherwise the instance made on an earlier pass is reused.
                    if (longClickInvalid || onLongClick === empty) {
                        onLongClick = SongLongClickAction(haptic, menuState, song, navController, 1)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val playerConnection = this.playerConnection
                    val clickInvalid = composer.changed(song) or composer.changed(metadataState) or composer.changedInstance(playerConnection)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = SongClickAction(song, playerConnection, metadataState)
                        composer.updateRememberedValue(onClick)
                    }
                    // The two remembered actions go to `v.n_2.o` with the base modifier
                    // `p1.o_2.b`, and the result becomes the row's modifier. The menu button
                    // content is wrapped by `j1.h_2.d` under its own key.
                    ListItems.songListItem(
                        song,
                        v.n_2.o(p1.o_2.b, false, onLongClick as ai.a_2, onClick as ai.a_2, 239),
                        null, false, true, false, null, false, isActive, isPlaying, false,
                        j1.h_2.d(-1055583103, SongMenuButtonContent(menuState, song, navController, 5), composer),
                        composer, 24576, 48, 1260
                    )
                    // Closes the group opened with `startReplaceGroup`. The two calls must stay
                    // paired on every path that runs the body.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Online song rows. The list comes from the ArrayList-typed constructor, or from the
            // general one with kind 1.
            1 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val viewModel = extra as ContentFilterViewModel
                val haptic = hapticOrFlag as e2.a_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The extra ArrayList cast throws if kind 1 is reached through the general
                    // constructor with any other List type.
                    val song = (items as ArrayList<*>)[index] as OnlineSongItem
                    composer.startReplaceGroup(98861867)
                    val metadata = mainState.value as MediaMetadata?
                    val isActive = metadata?.id == song.id
                    val isPlaying = sideState.value as Boolean
                    // The base modifier passes through `b0.d_2.C` with the argument 8 before the
                    // click handlers are added.
                    val modifier = b0.d_2.C(p1.o_2.b, 8, 0.0f, 2)
                    val menuState = this.menuState
                    val navController = this.navController
                    val longClickInvalid = composer.changedInstance(haptic) or composer.changed(menuState) or composer.changedInstance(song) or
                        composer.changedInstance(navController)
                    var onLongClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (longClickInvalid || onLongClick === empty) {
                        onLongClick = OnlineSongLongClickAction(haptic, menuState, song, navController, 1)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val playerConnection = this.playerConnection
                    // The view model is captured by the click action, so a new view model replaces
                    // the remembered action.
                    val clickInvalid = composer.changedInstance(playerConnection) or composer.changedInstance(song) or composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = OnlineSongClickAction(playerConnection, song, viewModel)
                        composer.updateRememberedValue(onClick)
                    }
                    ListItems.onlineSongListItem(
                        song,
                        v.n_2.o(modifier, false, onLongClick as ai.a_2, onClick as ai.a_2, 239),
                        false, isActive, isPlaying, false, null, false,
                        j1.h_2.d(
                            -219996040,
                            OnlineSongMenuButtonContent(haptic, menuState, song, navController, 2),
                            composer
                        ),
                        null, composer, 805306368, 0, 1484
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ranked listening summaries. The title, subtitle and thumbnail come from each
            // SongListenSummary instead of a song entity.
            2 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                val dirty = if ((changed and 0x30) == 0) flags or (if (composer.changed(index)) 32 else 16) else flags
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Holds the two subtitle pieces, play count and listened time, that
                    // `TextFormat.join` combines.
                    val parts = arrayOfNulls<String>(2)
                    val formatArgs = arrayOfNulls<Any>(1)
                    val summary = items[index] as SongListenSummary
                    composer.startReplaceGroup(-52025308)
                    // Ranks start at 1: index 0 with title "A" gives "1. A".
                    val title = "${index + 1}. " + summary.title
                    val playCount = summary.playCount
                    formatArgs[0] = playCount
                    // The count both selects the plural form and fills its single format argument.
                    parts[0] = je.q8_2.P(R.plurals.n_time, playCount, formatArgs, composer)
                    parts[1] = TextFormat.formatDuration(summary.timeListened)
                    val subtitle = TextFormat.join(parts)
                    val thumbnailUrl = summary.thumbnailUrl
                    val summaryId = summary.id
                    // In this kind the metadata lives in `sideState`, not `mainState`, matching
                    // the argument order of the kind 2 constructor.
                    val metadataState = sideState
                    val metadata = metadataState.value as MediaMetadata?
                    val isActive = summaryId == metadata?.id
                    // The playing flag comes from `extra` here, which the kind 2 constructor fills
                    // with its Boolean State.
                    val isPlaying = (extra as j3<*>).value as Boolean
                    val modifier = b0.e2_2.d(p1.o_2.b, 1.0f)
                    val hapticChanged = composer.changedInstance(hapticOrFlag as e2.a_2) or composer.changed(menuState)
                    val selectionState = mainState
                    val stateChanged = hapticChanged or composer.changed(selectionState)
                    // Turns the index bits into a "did the index change" test. 32 means it
                    // changed. 16 means it did not. When neither is known, `composer.changed(index)`
                    // decides. The actions capture `index`, so a moved row must get new lambdas.
                    val indexBits = (dirty and 0x70) xor 0x30
                    // The index is part of the check because the long-click action captures
                    // `index`.
                    val longClickInvalid = stateChanged or
                        (indexBits > 32 && composer.changed(index) || (dirty and 0x30) == 32) or
                        composer.changedInstance(navController)
                    var onLongClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (longClickInvalid || onLongClick === empty) {
                        val haptic = hapticOrFlag as e2.a_2
                        val navController = this.navController
                        val rememberedState = mainState
                        val menuState = this.menuState
                        // Captures the row index and `mainState`, unlike the long-click actions of
                        // kinds 0 and 1.
                        onLongClick = IndexedItemAction(haptic, menuState, index, navController, rememberedState)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val clickChanged = composer.changed(summary) or composer.changed(metadataState)
                    val playerConnection = this.playerConnection
                    // The click action also captures `index`, so it reuses the same index test as
                    // the long-click check above.
                    val clickInvalid = clickChanged or composer.changedInstance(playerConnection) or composer.changed(selectionState) or
                        (indexBits > 32 && composer.changed(index) || (dirty and 0x30) == 32)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        val metadataStateRef = sideState
                        val selectionStateRef = mainState
                        // Receives both states: `sideState` (the metadata here) and `mainState`.
                        val action = RankedSongClickAction(
                            summary, playerConnection, index, metadataStateRef, selectionStateRef
                        )
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    // Only this row and the kind 3, 5 and `else` rows pass `scope` to `d0.c_2s.a`
                    // together with the modifier.
                    ListItems.summaryListItem(
                        title, subtitle, null, thumbnailUrl, isActive, isPlaying,
                        d0.c_2s.a(scope, v.n_2.o(modifier, false, onLongClick as ai.a_2, onClick as ai.a_2, 239)),
                        composer, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Rows from an online items source. Each item must be an OnlineSongItem, or the cast
            // below throws.
            3 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val source = extra as OnlineItemsSource
                val haptic = hapticOrFlag as e2.a_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = items[index] as OnlineItem
                    composer.startReplaceGroup(-1984753967)
                    // Only the song view is used to draw the row. The actions and the menu capture
                    // the OnlineItem reference `item`.
                    val song = item as OnlineSongItem
                    val metadataState = mainState
                    val metadata = metadataState.value as MediaMetadata?
                    val isActive = metadata?.id == song.id
                    val isPlaying = sideState.value as Boolean
                    val menuState = this.menuState
                    val navController = this.navController
                    val longClickInvalid = composer.changedInstance(haptic) or composer.changed(menuState) or composer.changedInstance(item) or
                        composer.changedInstance(navController)
                    var onLongClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (longClickInvalid || onLongClick === empty) {
                        val action = YouTubeItemLongClickAction(haptic, menuState, item, navController, 5)
                        composer.updateRememberedValue(action)
                        onLongClick = action
                    }
                    val playerConnection = this.playerConnection
                    // The source is captured by the click action, so a changed source rebuilds the
                    // click action.
                    val clickInvalid = composer.changedInstance(item) or composer.changed(metadataState) or composer.changedInstance(playerConnection) or
                        composer.changedInstance(source)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = YouTubeItemClickAction(item, playerConnection, source, metadataState)
                        composer.updateRememberedValue(onClick)
                    }
                    ListItems.onlineSongListItem(
                        song,
                        d0.c_2s.a(scope, v.n_2.o(p1.o_2.b, false, onLongClick as ai.a_2, onClick as ai.a_2, 239)),
                        false, isActive, isPlaying, false, null, false,
                        j1.h_2.d(-121353871, YouTubeItemMenuButtonContent(menuState, item, navController), composer),
                        null, composer, 805306368, 0, 1484
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Online song rows with a String in `extra`. This kind is reached only through the
            // general constructor with kind 4.
            4 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val text = extra as String
                val haptic = hapticOrFlag as e2.a_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Like kind 1, this indexes `items` as an ArrayList, so the general
                    // constructor must receive one.
                    val song = (items as ArrayList<*>)[index] as OnlineSongItem
                    composer.startReplaceGroup(-1540505046)
                    val metadataState = mainState
                    val metadata = metadataState.value as MediaMetadata?
                    val isActive = metadata?.id == song.id
                    val isPlaying = sideState.value as Boolean
                    val menuState = this.menuState
                    val navController = this.navController
                    val longClickInvalid = composer.changedInstance(haptic) or composer.changed(menuState) or composer.changedInstance(song) or
                        composer.changedInstance(navController)
                    var onLongClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (longClickInvalid || onLongClick === empty) {
                        val action = OnlineSongLongClickAction(haptic, menuState, song, navController, 4)
                        composer.updateRememberedValue(action)
                        onLongClick = action
                    }
                    val playerConnection = this.playerConnection
                    val clickInvalid = composer.changedInstance(song) or composer.changed(metadataState) or composer.changedInstance(playerConnection) or
                        // The text is captured by `OnlineSongPlayAction`, so a different string
                        // rebuilds the click action.
                        composer.changed(text)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = OnlineSongPlayAction(song, playerConnection, text, metadataState)
                        composer.updateRememberedValue(onClick)
                    }
                    ListItems.onlineSongListItem(
                        song,
                        v.n_2.o(p1.o_2.b, false, onLongClick as ai.a_2, onClick as ai.a_2, 239),
                        false, isActive, isPlaying, false, null, false,
                        j1.h_2.d(1377031653, OnlineSongMenuContent(menuState, song, navController, 8), composer),
                        null, composer, 805306368, 0, 1484
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Library song rows drawn with `LibraryItems.songRow`. This branch makes three
            // actions: click, menu and a host callback.
            5 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val host = extra as SongListHost
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Declared outside the guarded block, and set only when the body runs and the song
                // entity has a non-null marker.
                var hasMarker = false
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val song = items[index] as SongItem
                    composer.startReplaceGroup(547856426)
                    val metadataState = mainState
                    val metadata = metadataState.value as MediaMetadata?
                    val currentId = metadata?.id
                    val entity = song.song
                    val isActive = currentId == entity.id
                    val isPlayingThis: Boolean
                    // When the flag is true, this repeats the id comparison on a fresh read of
                    // `mainState`, so it matches `isActive`. When the flag is false, it is always
                    // false.
                    if ((hapticOrFlag as j3<*>).value as Boolean) {
                        val latest = metadataState.value as MediaMetadata?
                        isPlayingThis = latest?.id == entity.id
                    } else {
                        isPlayingThis = false
                    }
                    if (entity.marker != null) {
                        hasMarker = true
                    }
                    val playerConnection = this.playerConnection
                    // Uses the same index test as kind 2, because the action below captures
                    // `index`.
                    val clickInvalid = composer.changed(metadataState) or composer.changed(song) or composer.changedInstance(playerConnection) or
                        composer.changed(sideState) or
                        ((dirty and 0x70) xor 0x30 > 32 && composer.changed(index) || (dirty and 0x30) == 32)
                    var onClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (clickInvalid || onClick === empty) {
                        val metadataStateRef = mainState
                        val rememberedState = sideState
                        // Here the action captures the song, the player connection, the index and
                        // both states.
                        onClick = IndexedItemAction(song, playerConnection, index, metadataStateRef, rememberedState)
                        composer.updateRememberedValue(onClick)
                    }
                    val menuState = this.menuState
                    val navController = this.navController
                    val menuInvalid = composer.changed(menuState) or composer.changed(song) or composer.changedInstance(navController)
                    var onMenu = composer.rememberedValue()
                    if (menuInvalid || onMenu === empty) {
                        onMenu = SongMenuAction(menuState, song, navController, 4)
                        composer.updateRememberedValue(onMenu)
                    }
                    // The callback captures only the host and the song, so a changed index does
                    // not rebuild it.
                    val callbackInvalid = composer.changedInstance(host) or composer.changed(song)
                    var onAction = composer.rememberedValue()
                    if (callbackInvalid || onAction === empty) {
                        onAction = SongCallback(16, host, song)
                        composer.updateRememberedValue(onAction)
                    }
                    // The row receives the three actions directly instead of a click modifier, and
                    // `scope` goes to `d0.c_2s.a` with the base modifier.
                    LibraryItems.songRow(
                        song, isActive, isPlayingThis, hasMarker, onClick as ai.a_2, onMenu as ai.a_2,
                        onAction as ai.a_2, d0.c_2s.a(scope, p1.o_2.b), composer, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val song = items[index] as SongItem
                    composer.startReplaceGroup(1966056183)
                    val songId = song.song.id
                    val metadataState = mainState
                    val metadata = metadataState.value as MediaMetadata?
                    val isActive = songId == metadata?.id
                    // `hapticOrFlag` is a Boolean State in this branch, so the haptic value of the
                    // other kinds is never read here.
                    val isPlaying = (hapticOrFlag as j3<*>).value as Boolean
                    // Width goes through `b0.e2_2.d` with 1.0f, then through
                    // `ItemModifiers.itemModifier`.
                    val modifier = ItemModifiers.itemModifier(b0.e2_2.d(p1.o_2.b, 1.0f))
                    val menuState = this.menuState
                    val navController = this.navController
                    val menuInvalid = composer.changed(menuState) or composer.changed(song) or composer.changedInstance(navController)
                    var onLongClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.p_2.a
                    if (menuInvalid || onLongClick === empty) {
                        // In this branch the menu action is also used as the long-click action.
                        onLongClick = SongMenuAction(menuState, song, navController, 5)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val playerConnection = this.playerConnection
                    val clickInvalid = composer.changed(song) or composer.changed(metadataState) or composer.changedInstance(playerConnection) or
                        // `extra` is cast to String again here, and once more when the action is
                        // built. Anything else stored there throws.
                        composer.changed(extra as String) or composer.changed(sideState) or
                        ((dirty and 0x70) xor 0x30 > 32 && composer.changed(index) || (dirty and 0x30) == 32)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        val text = extra as String
                        val metadataStateRef = mainState
                        val rememberedState = sideState
                        // Captures the text, the index and both states, so each of them appears in
                        // the check above.
                        val action = SongRowClickAction(
                            song, playerConnection, text, index, metadataStateRef, rememberedState
                        )
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    // The `SongMenuButtonContent` key and the flags differ from kind 0's row.
                    // Those constants belong to the `songListItem` call and should not be copied
                    // between branches.
                    ListItems.songListItem(
                        song,
                        d0.c_2s.a(scope, v.n_2.o(modifier, false, onLongClick as ai.a_2, onClick as ai.a_2, 239)),
                        null, false, false, true, null, false, isActive, isPlaying, false,
                        j1.h_2.d(981979402, SongMenuButtonContent(menuState, song, navController, 15), composer),
                        composer, 224256, 48, 1220
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    /**
     * Builds a kind 5 lambda. The Boolean flag State goes into `hapticOrFlag` and the host into
     * `extra`, matching branch 5's casts.
     */
    constructor(
        items: List<*>,
        mainState: j3<*>,
        playerConnection: PlayerConnection,
        sideState: j3<*>,
        menuState: MenuState,
        navController: k8.y_2,
        host: SongListHost,
        flagState: j3<*>,
    ) {
        kind = 5
        this.items = items
        this.mainState = mainState
        this.playerConnection = playerConnection
        this.sideState = sideState
        this.menuState = menuState
        this.navController = navController
        this.extra = host
        this.hapticOrFlag = flagState
    }

    /**
     * Builds a kind 2 lambda. The Boolean State goes into `extra`, `mainState` is only captured by
     * the actions, and `sideState` must hold the MediaMetadata.
     */
    constructor(
        items: List<*>,
        haptic: e2.a_2,
        menuState: MenuState,
        mainState: j3<*>,
        navController: k8.y_2,
        sideState: j3<*>,
        playerConnection: PlayerConnection,
        flagState: j3<*>,
    ) {
        kind = 2
        this.items = items
        this.hapticOrFlag = haptic
        this.menuState = menuState
        this.mainState = mainState
        this.navController = navController
        this.sideState = sideState
        this.playerConnection = playerConnection
        this.extra = flagState
    }

    /**
     * Sets any kind. The caller must supply an `extra` and a `haptic` that fit that branch's
     * casts, for example a String with kind 4 or an OnlineItemsSource with kind 3.
     */
    constructor(
        items: List<*>,
        haptic: e2.a_2,
        menuState: MenuState,
        navController: k8.y_2,
        mainState: j3<*>,
        playerConnection: PlayerConnection,
        extra: Any?,
        sideState: j3<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.items = items
        this.hapticOrFlag = haptic
        this.menuState = menuState
        this.navController = navController
        this.mainState = mainState
        this.playerConnection = playerConnection
        this.extra = extra
        this.sideState = sideState
    }

    /**
     * Builds the `else`-branch lambda with kind 6. No haptic value is taken, so `hapticOrFlag`
     * holds the flag State.
     */
    constructor(
        items: List<*>,
        menuState: MenuState,
        navController: k8.y_2,
        mainState: j3<*>,
        playerConnection: PlayerConnection,
        text: String,
        sideState: j3<*>,
        flagState: j3<*>,
    ) {
        kind = 6
        this.items = items
        this.menuState = menuState
        this.navController = navController
        this.mainState = mainState
        this.playerConnection = playerConnection
        this.extra = text
        this.sideState = sideState
        this.hapticOrFlag = flagState
    }

    /**
     * Builds a kind 0 lambda. The view model in `extra` supplies the database flow used to refresh
     * each row's song.
     */
    constructor(
        items: List<*>,
        viewModel: ContentFilterViewModel,
        haptic: e2.a_2,
        menuState: MenuState,
        navController: k8.y_2,
        mainState: j3<*>,
        playerConnection: PlayerConnection,
        sideState: j3<*>,
    ) {
        kind = 0
        this.items = items
        this.extra = viewModel
        this.hapticOrFlag = haptic
        this.menuState = menuState
        this.navController = navController
        this.mainState = mainState
        this.playerConnection = playerConnection
        this.sideState = sideState
    }
}
