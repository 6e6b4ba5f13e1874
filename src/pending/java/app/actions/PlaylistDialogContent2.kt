/*
 * Renders dialog content for two layouts, chosen in invoke by switchId, which each constructor
 * fixes; both constructors fill the same untyped fields, and each branch casts them back to the
 * types its constructor stored. Every click action is cached in the composer's remembered slots: a
 * branch reads rememberedValue, compares the values the action captures, and builds and stores a
 * new action only when one of them changed or the slot was never written. Compose matches
 * remembered slots by call order, so these reads and writes must run in the same order on every
 * composition. Branch 0 emits three buttons separated by gaps; branch 1 builds up to four MenuItem
 * entries for MenuGrid.gridMenu.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.actions
import androidx.compose.runtime.p
import androidx.compose.runtime.g
import androidx.compose.runtime.B

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import b0.d_2
import b0.e2_2
import com.talvito.ellavan.R
import components.MenuGrid
import components.MenuItem
import components.StateSetter
import dialogs.DialogConfirmAction
import input.InputValue
import app.paging.MediaMetadata
import player.PlayerController
import utils.ResourceUtils
import utils.TrackInfo
import app.core3.g6_2

/**
 * Dialog content lambda with two layouts: 0 is a row of three buttons, 1 is a grid menu of play,
 * shuffle, add-to-playlist and report actions. Field meanings differ per constructor.
 */
class PlaylistDialogContent2 : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 when built by the first constructor and 1 by the second; invoke sends any value other than
     * 0 to the grid branch.
     */
    @JvmField
    val switchId: Int
    /**
     * Captured by DialogConfirmAction in branch 0 and by both PlayAction instances in branch 1.
     */
    @JvmField
    val callback: (() -> Unit)?
    @JvmField
    val owner: Any?
    @JvmField
    val text: Any?
    @JvmField
    val songs: Any?
    @JvmField
    val payload: Any?
    @JvmField
    val menuState: MutableState<*>?
    @JvmField
    val entries: Any?
    @JvmField
    val reportState: MutableState<*>?
    @JvmField
    val dialogState: State<*>?

    constructor(
        menuState: MutableState<*>?,
        callback: (() -> Unit)?,
        context: Context?,
        firstInput: InputValue?,
        secondInput: InputValue?,
        media: MediaMetadata?,
        track: TrackInfo?,
        reportState: MutableState<*>?,
        dialogState: MutableState<*>?
    ) {
        // In this layout owner holds the Context, text and songs hold the two inputs, payload
        // holds the media and entries holds the track; branch 0 casts the fields back in exactly
        // this arrangement.
        this.switchId = 0
        this.menuState = menuState
        this.callback = callback
        this.owner = context
        this.text = firstInput
        this.songs = secondInput
        this.payload = media
        this.entries = track
        this.reportState = reportState
        this.dialogState = dialogState
    }

    /**
     * Grid-menu constructor; its dialogState is the artist dialog state that branch 1 gives to
     * ReportArtistAction together with reportState.
     */
    constructor(
        callback: (() -> Unit)?,
        player: PlayerController?,
        title: String?,
        songsList: ArrayList<*>?,
        onAddToQueue: (() -> Unit)?,
        playlistDialogState: MutableState<*>?,
        artistList: List<*>?,
        reportState: MutableState<*>?,
        dialogState: MutableState<*>?
    ) {
        // Here owner holds the player, text the title, songs the song list, payload the
        // add-to-queue lambda and entries the artist list, while the playlist dialog state goes
        // into menuState.
        this.switchId = 1
        this.callback = callback
        this.owner = player
        this.text = title
        this.songs = songsList
        this.payload = onAddToQueue
        this.menuState = playlistDialogState
        this.entries = artistList
        this.reportState = reportState
        this.dialogState = dialogState
    }

    /**
     * receiverArg is never read; in both branches composerArg must be a u_2 and changedArg a boxed
     * Int, or the casts throw. The result is always Unit.
     */
    override fun invoke(receiverArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (switchId) {
            0 -> {
                // These casts accept null, but a field holding another type throws
                // ClassCastException.
                val context = owner as Context?
                val firstInput = text as InputValue?
                val secondInput = songs as InputValue?
                val media = payload as MediaMetadata?
                val track = entries as TrackInfo?
                val composer = composerArg as u_2
                // Throws if the change flags are not passed as a boxed Int.
                val changed = changedArg as Int
                // Only bit 0x10 is tracked here; with it alone set (16) nothing changed and the
                // body can be skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val menuState = this.menuState
                    val stateChanged = composer.changed(menuState)
                    var onFirst = composer.rememberedValue()
                    // p_2.a marks a slot that was never written, so the identity check below
                    // builds the action on first composition even when nothing reports a change.
                    val empty = p_2.a
                    // The setter is rebuilt only when the menu state object itself changes; its
                    // own value changes do not need a new lambda.
                    if (stateChanged || onFirst === empty) {
                        onFirst = StateSetter(menuState, 22)
                        composer.updateRememberedValue(onFirst)
                    }
                    // Each of the three g6_2.p calls takes its click action first and a
                    // ComposableSingletons content near the end; every other argument is the same
                    // in all three calls.
                    g6_2.p(onFirst as () -> Unit, null, false, null, null, null, ComposableSingletons.firstButtonContent, composer, 805306368, 510)
                    val spacing = 8f
                    val modifier = Modifier
                    // Fixed 8 dp gap between buttons, repeated below so both gaps match.
                    d_2.g(composer, e2_2.p(modifier, spacing))
                    // menuState is compared again here because the second action captures it too;
                    // the earlier result is not reused.
                    val menuStateChanged = composer.changed(menuState)
                    val callback = this.callback
                    // The confirm action captures both inputs and the context, so a change in any
                    // of them must replace it.
                    val invalid = menuStateChanged or composer.changed(callback) or composer.changedInstance(context) or composer.changed(firstInput) or composer.changed(secondInput)
                    var onSecond = composer.rememberedValue()
                    if (invalid || onSecond === empty) {
                        val confirmAction = DialogConfirmAction(callback, context, menuState, firstInput, secondInput)
                        composer.updateRememberedValue(confirmAction)
                        onSecond = confirmAction
                    }
                    g6_2.p(onSecond as () -> Unit, null, false, null, null, null, ComposableSingletons.secondButtonContent, composer, 805306368, 510)
                    d_2.g(composer, e2_2.p(modifier, spacing))
                    // The report task's keys are gathered in steps: media, track and both inputs
                    // first, then reportState, then the dialog state and context below.
                    val inputsChanged = composer.changed(media) or composer.changedInstance(track) or composer.changed(secondInput) or composer.changed(firstInput)
                    val reportState = this.reportState
                    val reportChanged = inputsChanged or composer.changed(reportState)
                    val dialogState = this.dialogState
                    // The third button's task captures seven values; all are compared so it never
                    // runs with an outdated track or input.
                    val invalid2 = reportChanged or composer.changed(dialogState) or composer.changedInstance(context)
                    var onThird = composer.rememberedValue()
                    if (invalid2 || onThird === empty) {
                        val task = SystemStateTask(media, track, secondInput, firstInput, context, reportState, dialogState)
                        composer.updateRememberedValue(task)
                        onThird = task
                    }
                    // Third button, fed the cached SystemStateTask; it comes after the second
                    // 8-unit gap.
                    g6_2.p(onThird as () -> Unit, null, false, null, null, null, ComposableSingletons.thirdButtonContent, composer, 805306368, 510)
                } else {
                    // When skipping, none of the three buttons is recomposed and the cached
                    // actions stay as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Grid-layout casts; dialogState is read as the artist dialog state and later
                // passed to ReportArtistAction.
                val player = owner as PlayerController?
                val title = text as String?
                val songsList = songs as ArrayList<*>?
                val onAddToQueue = payload as (() -> Unit)?
                val artistList = entries as List<*>?
                val artistDialogState = dialogState as MutableState<*>?
                val composer = composerArg as u_2
                // Same skip test as branch 0, on the same bits.
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val playIcon = ComposableSingletons.playIcon
                    // Titles are looked up through ResourceUtils on each composition that is not
                    // skipped, so they follow the current resources.
                    val playTitle = ResourceUtils.stringResource(R.string.play, composer)
                    val callback = this.callback
                    // Play and shuffle capture the same values, so both use the same key list;
                    // only the trailing mode (2 or 3) differs.
                    val invalid = composer.changed(callback) or composer.changedInstance(player) or composer.changed(title) or composer.changedInstance(songsList) or composer.changed(onAddToQueue)
                    // Play keeps its own remembered slot, separate from shuffle's, even though
                    // both compare the same values.
                    var onPlay = composer.rememberedValue()
                    val empty = p_2.a
                    if (invalid || onPlay === empty) {
                        val playAction = PlayAction(callback, player, title, songsList, onAddToQueue, 2)
                        composer.updateRememberedValue(playAction)
                        onPlay = playAction
                    }
                    // Each MenuItem pairs an icon, a title and the cached click action; the grid
                    // receives these items, not the raw lambdas.
                    val playItem = MenuItem(playIcon, playTitle, onPlay as () -> Unit)
                    val shuffleIcon = ComposableSingletons.shuffleIcon
                    val shuffleTitle = ResourceUtils.stringResource(R.string.shuffle, composer)
                    // The five comparisons are repeated rather than reused from invalid, because
                    // each changed call is a separate step in the composition.
                    val invalid2 = composer.changed(callback) or composer.changedInstance(player) or composer.changed(title) or composer.changedInstance(songsList) or composer.changed(onAddToQueue)
                    var onShuffle = composer.rememberedValue()
                    if (invalid2 || onShuffle === empty) {
                        onShuffle = PlayAction(callback, player, title, songsList, onAddToQueue, 3)
                        composer.updateRememberedValue(onShuffle)
                    }
                    // Shuffle entry, identical to play except for the mode passed to PlayAction.
                    val shuffleItem = MenuItem(shuffleIcon, shuffleTitle, onShuffle as () -> Unit)
                    val playlistIcon = ComposableSingletons.playlistAddIcon
                    val playlistTitle = ResourceUtils.stringResource(R.string.add_to_playlist, composer)
                    val menuState = this.menuState
                    // Only the identity of the state object is compared; changes to its value do
                    // not rebuild the action.
                    val stateChanged = composer.changed(menuState)
                    var onAddToPlaylist = composer.rememberedValue()
                    if (stateChanged || onAddToPlaylist === empty) {
                        // The trailing 9 selects which state change StateAction performs.
                        onAddToPlaylist = StateAction(menuState, 9)
                        composer.updateRememberedValue(onAddToPlaylist)
                    }
                    // Third entry, always offered, unlike the report entry.
                    val playlistItem = MenuItem(playlistIcon, playlistTitle, onAddToPlaylist as () -> Unit)
                    val reportIcon = ComposableSingletons.reportIcon
                    val reportTitle = ResourceUtils.stringResource(R.string.report_artist, composer)
                    // changedInstance compares by reference, so a new list with the same artists
                    // still rebuilds the report action.
                    val artistsChanged = composer.changedInstance(artistList)
                    var onReport = composer.rememberedValue()
                    // The report action is rebuilt only when the artist list changes; the two
                    // states it captures are not compared, so replacing those state objects keeps
                    // the old action.
                    if (artistsChanged || onReport === empty) {
                        onReport = ReportArtistAction(artistList, this.reportState, artistDialogState)
                        composer.updateRememberedValue(onReport)
                    }
                    // artistList must not be null here: the list built below dereferences it with
                    // !!, while ReportArtistAction received it unchecked.
                    val reportItem = MenuItem(reportIcon, reportTitle, onReport as () -> Unit)
                    // The report entry is only offered when there are artists
                    MenuGrid.gridMenu(
                        0,
                        48,
                        composer,
                        listOfNotNull(playItem, shuffleItem, playlistItem, if (artistList!!.isEmpty()) null else reportItem),
                        d_2.B(Modifier, 4f, 16f)
                    )
                } else {
                    // On skip the grid and all four menu items keep their previous composition.
                    composer.skipToGroupEnd()
                }
                // Both branches return Unit, so callers never depend on the return value.
                return Unit
            }
        }
    }
}
