/*
 * Renders one row of a lazy list for one of three item kinds, picked by switchId: 0 for album
 * detail entries, 1 for songs, and any other value for albums. Both constructors fill the same
 * seven untyped fields, and each branch of invoke casts those fields back to the types it needs,
 * so what a field holds depends on switchId, not on its name. Each branch works out change flags
 * for the item scope and index, then either skips the group or looks up items[index], remembers
 * click handlers keyed on the captured values, and hands everything to a ListItems call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.actions
import androidx.compose.runtime.d

import androidx.compose.runtime.State
import androidx.compose.runtime.p_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import b0.e2_2
import components.ListItems
import components.SheetController
import app.lazylist.c_2
import app.database.migration.AppDatabase
import entities.SongItem
import helpers.ClickHelper
import j1.h_2
import kotlinx.coroutines.CoroutineScope
import app.paging.MediaMetadata
import app.ui2.ActionDispatcher
import app.ui2.ArtistNameAction
import app.ui2.ContentLauncher
import app.ui2.DialogContent
import app.ui2.PlayToggleAction
import app.db.entities.Album
import app.db.entities.AlbumDetails
import navigation.Navigator
import player.PlayerController
import utils.SongContext
import app.coroutines.n_2

/**
 * Invoked with the item scope, the index, the composer and the changed flags, in that order; every
 * branch returns Unit.
 */
class MenuItemContent2 : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 and 1 each have their own branch, and every other value
     * falls to the album branch.
     */
    @JvmField
    val switchId: Int
    /**
     * Indexed by the index argument in every branch, so it must be non-null and hold the element
     * type that branch casts to.
     */
    @JvmField
    val items: List<*>?
    @JvmField
    val onAction: Any?
    @JvmField
    val artistState: Any?
    @JvmField
    val dataState: Any?
    @JvmField
    val playbackState: Any?
    @JvmField
    val queueState: Any?
    @JvmField
    val selectionState: Any?

    constructor(
        items: List<*>?,
        onAction: Any?,
        artistState: Any?,
        dataState: Any?,
        playbackState: Any?,
        queueState: Any?,
        selectionState: Any?,
        switchId: Int
    ) {
        // Fields are stored exactly as passed; their types must match the casts made by the branch
        // that switchId selects, or invoke fails with a ClassCastException.
        this.switchId = switchId
        this.items = items
        this.onAction = onAction
        this.artistState = artistState
        this.dataState = dataState
        this.playbackState = playbackState
        this.queueState = queueState
        this.selectionState = selectionState
    }

    /**
     * Builds the album-row variant directly; the parameters are stored in fields whose names do
     * not match them, and the album branch reads them back through the same crossed mapping.
     */
    constructor(
        itemsState: List<*>?,
        clickHelper: ClickHelper?,
        artistSheetState: SheetController?,
        navigator: Navigator?,
        scope: CoroutineScope?,
        queueState: State<*>?,
        isCastSession: State<*>?
    ) {
        // Any value but 0 or 1 would select the same branch, since the album branch is the else
        // case.
        this.switchId = 2
        this.items = itemsState
        // clickHelper goes into artistState, artistSheetState into dataState, navigator into
        // playbackState and scope into onAction; the album branch casts each field back in the
        // same way.
        this.artistState = clickHelper
        this.dataState = artistSheetState
        this.playbackState = navigator
        this.onAction = scope
        this.queueState = queueState
        this.selectionState = isCastSession
    }

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.switchId) {
            // Album-detail row: all seven captured values feed one remembered click action.
            0 -> {
                val itemScope = scopeArg as c_2?
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                // Change flags for the item scope and the index
                var dirty: Int
                // When bits 1 and 2 of changed are both clear, the caller gave no state for the
                // scope, so it is compared here: 4 if it changed, 2 if not. For example, changed 0
                // with an unchanged scope gives dirty 2.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same is done for the index in bits 4 and 5: 32 if it changed, 16 if not.
                // Continuing the example, an unchanged index turns dirty 2 into 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // dirty and 0x93 equals 146 only when bits 1, 4 and 7 are set and bit 0 is clear;
                // in the example, 18 and 0x93 is 18, so the first argument is true. When
                // shouldExecute returns false, the row is skipped through skipToGroupEnd.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Throws if items is null or index is outside 0 until items.size; a null
                    // element is passed on as a null album.
                    val album = items!![index] as AlbumDetails?
                    composer.startReplaceGroup(-1501498846)
                    // The non-short-circuit or runs every changed check on each pass, rather than
                    // stopping at the first one that reports a change.
                    val invalid = composer.changedInstance(onAction as CoroutineScope?) or
                        composer.changed(artistState as (() -> Unit)?) or
                        composer.changed(dataState as SnapshotStateList<*>?) or
                        composer.changed(playbackState as Function1<*, *>?) or
                        composer.changed(queueState as Function1<*, *>?) or
                        composer.changedInstance(selectionState as AppDatabase?) or
                        composer.changed(album)
                    var onClick = composer.rememberedValue()
                    // A new LaunchCoroutineAction is built when any input changed or the
                    // remembered value is still p_2.a; otherwise the earlier instance is reused as
                    // the click handler.
                    if (invalid || onClick === p_2.a) {
                        val action = LaunchCoroutineAction(
                            onAction as CoroutineScope?,
                            artistState as (() -> Unit)?,
                            selectionState as AppDatabase?,
                            album,
                            dataState as SnapshotStateList<*>?,
                            playbackState as Function1<*, *>?,
                            queueState as Function1<*, *>?
                        )
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    val clickAction = onClick as () -> Unit
                    // Only a plain click is wired for album details; this branch builds no
                    // long-click handler.
                    ListItems.albumDetailsItem(album, n_2.m(Modifier, false, null, clickAction, 15), false, null, null, composer, 0, 28)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Song row: a click handler and a long-click handler are remembered separately, each
            // with its own keys.
            1 -> {
                val itemScope = scopeArg as c_2?
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                // In this branch queueState holds the player controller, dataState the song
                // context, artistState the navigator, onAction the sheet controller and
                // playbackState the current-media state.
                val playerController = queueState as PlayerController?
                val songContext = dataState as SongContext?
                val navigator = artistState as Navigator?
                val sheetController = onAction as SheetController?
                val currentMedia = playbackState as State<*>?
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val song = items!![index] as SongItem?
                    composer.startReplaceGroup(-1057183474)
                    // song must be non-null here; a null element throws inside the group that was
                    // just started.
                    val songId = song!!.id
                    // current is null when no media is set, so isCurrent then compares songId
                    // against null.
                    val current = currentMedia!!.value as MediaMetadata?
                    val isCurrent = songId == current?.id
                    // selectionState must be a non-null State holding a Boolean; it is read on
                    // each pass as the playing flag.
                    val isPlaying = (selectionState as State<*>).value as Boolean
                    val modifier = e2_2.d(Modifier, 1.0f)
                    // The click handler depends only on these four values; currentMedia and the
                    // player controller key the long-click handler instead.
                    val invalid = composer.changed(sheetController) or composer.changedInstance(song) or composer.changedInstance(navigator) or composer.changedInstance(songContext)
                    var onClick = composer.rememberedValue()
                    val empty = p_2.a
                    if (invalid || onClick === empty) {
                        val launcher = ContentLauncher(0, songContext, navigator, sheetController, song)
                        composer.updateRememberedValue(launcher)
                        onClick = launcher
                    }
                    val clickAction = onClick as () -> Unit
                    // The long-click PlayToggleAction is rebuilt when the song, the current-media
                    // state or the player controller changes; it is looked up right after the
                    // click handler.
                    val invalid2 = composer.changedInstance(song) or composer.changed(currentMedia) or composer.changedInstance(playerController)
                    var onLongClick = composer.rememberedValue()
                    if (invalid2 || onLongClick === empty) {
                        onLongClick = PlayToggleAction(song, playerController, currentMedia)
                        composer.updateRememberedValue(onLongClick)
                    }
                    // The trailing content passed to the row wraps a DialogContent built from the
                    // same sheet controller, song, navigator and context as the click handler.
                    ListItems.songListItem(
                        song,
                        c_2.a(itemScope, n_2.o(modifier, false, clickAction, onLongClick as () -> Unit, 239)),
                        false,
                        isCurrent,
                        isPlaying,
                        false,
                        null,
                        false,
                        h_2.d(892356531, DialogContent(sheetController, song, navigator, songContext), composer),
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
            else -> {
                // Album row, used by the secondary constructor and by any switchId other than 0 or
                // 1.
                val itemScope = scopeArg as c_2?
                val index = (indexArg as Number).toInt()
                val composer = composerArg as u_2
                val changed = (changedArg as Number).toInt()
                val sheetController = dataState as SheetController?
                val clickHelper = artistState as ClickHelper?
                val navigator = playbackState as Navigator?
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val album = items!![index] as Album?
                    composer.startReplaceGroup(-1122310238)
                    // queueState must be a non-null State here; its value is the current media,
                    // whose album id marks the playing album.
                    val current = (queueState as State<*>).value as MediaMetadata?
                    val currentAlbumId = current?.album?.id
                    // album must be non-null; a row counts as current when the media's album id
                    // equals album.info.id, and a null current media gives null on the left.
                    val isCurrent = currentAlbumId == album!!.info.id
                    val isPlaying = (selectionState as State<*>).value as Boolean
                    // The ActionDispatcher is keyed on four values, but the ArtistNameAction below
                    // only on the navigator and album, so a new click helper or sheet controller
                    // rebuilds the first handler and not the second.
                    val invalid = composer.changedInstance(clickHelper) or composer.changed(sheetController) or composer.changed(album) or composer.changedInstance(navigator)
                    var onClick = composer.rememberedValue()
                    val empty = p_2.a
                    if (invalid || onClick === empty) {
                        val dispatcher = ActionDispatcher(clickHelper, sheetController, album, navigator, 2)
                        composer.updateRememberedValue(dispatcher)
                        onClick = dispatcher
                    }
                    val clickAction = onClick as () -> Unit
                    val invalid2 = composer.changedInstance(navigator) or composer.changed(album)
                    var onLongClick = composer.rememberedValue()
                    if (invalid2 || onLongClick === empty) {
                        onLongClick = ArtistNameAction(navigator, album, 2)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val longClickAction = onLongClick as () -> Unit
                    // The coroutine scope from onAction is passed straight to the row rather than
                    // captured in a handler.
                    ListItems.albumItem(
                        album,
                        c_2.a(itemScope, n_2.o(Modifier, false, clickAction, longClickAction, 239)),
                        onAction as CoroutineScope?,
                        null,
                        isCurrent,
                        isPlaying,
                        false,
                        composer,
                        0,
                        72
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
