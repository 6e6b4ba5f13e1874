/*
 * Handles a click or long press for list and menu items, with the behavior picked by kind.
 * Long-press kinds give haptic feedback, turn a selection-mode flag on, and mark one item selected
 * or visible. Other kinds show dialog content through a DialogState or navigate. All arguments are
 * stored untyped and cast inside each branch, so a kind paired with the wrong argument types fails
 * with ClassCastException only when invoked. The secondary constructors fix the kind and put each
 * argument in the slot its branch reads.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.actions.MediaMenus
import app.db.entities.ItemWithValue
import app.db.entities.PlayEventWithSong
import app.db.entities.SongItem
import app.media.toTrackMetadata
import app.menus.AlbumMenuContent
import app.metadata.TrackMetadata
import app.models.AlbumItem3
import app.models.DownloadItem
import app.models.MediaListItem
import app.playback.ui.ToggleState
import app.session.PlaybackSession
import app.status.StatusDownload
import app.ui.DialogState
import app.ui2.ActivityCallbacks
import app.ui2.ReceiverActionFunction
import app.ui2.SelectableItem

class ActionRunner(val kind:Int, val arg0:Any?, val arg1:Any?, val arg2: Any?, val state:Any?):
    () -> Unit {
    /**
     * The last two arguments trade places: ActionRunner(a, b, c, d, 5) stores arg0=a, arg1=b,
     * arg2=d, state=c.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) : this(kind, arg0, arg1, arg3, arg2)

    /**
     * Kind 8 reads arg0 as the selected toggle, arg1 as haptics, arg2 as the toggle list and state
     * as the flag.
     */
    constructor(hapticFeedback: HapticFeedback, toggles: ArrayList<ToggleState>, selected: ToggleState, showSortBottomSheet: MutableState<Boolean>) : this(8,
        selected, hapticFeedback, toggles, showSortBottomSheet
    )

    /**
     * No branch matches 11, so this form runs the else branch, which expects exactly this slot
     * layout.
     */
    constructor(dialogState: DialogState, toggle: ToggleState, navigationController: NavController, showSortBottomSheet: MutableState<Boolean>) : this(
        11, toggle, dialogState, navigationController, showSortBottomSheet
    )

    constructor(dialogState: DialogState, showSortBottomSheet: MutableState<Boolean>, video: PlayEventWithSong, navigationController: NavController) : this(
        4, dialogState, video, navigationController, showSortBottomSheet
    )

    override fun invoke() {
        when (kind) {
            // In selection mode it flips the item's visibility; otherwise it navigates. For
            // creatorId "c1" and id 5 the route is "saved_status/c1?start=5", and with a null id
            // it is just "saved_status/c1".
            0 -> if ((state as MutableState<Boolean>).value) (arg0 as ToggleState).setVisible(!arg0.getVisible()) else (arg2 as NavController).navigate("saved_status/${(arg1 as StatusDownload).creatorId}${(arg1 as StatusDownload).id.let { if (it != null) "?start=$it" else "" }}")
            1-> {

                val exportMediaStoreListA =  (state as MutableState<Boolean>)
                val exportMediaStoreListB = arg1 as SnapshotStateList<TrackMetadata>

                (arg0 as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)

                // Only switches selection mode on; nothing here turns it off.
                if (!exportMediaStoreListA.value) exportMediaStoreListA.value = true

                // Clearing first leaves the list holding exactly this one converted track.
                exportMediaStoreListB.clear()

                exportMediaStoreListB.add((arg2 as z5.a1_2).c.toTrackMetadata()!!)
            }
            2 -> {
                (arg0 as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                (arg1 as DialogState).show(DownloadItemCardHolder((state as DownloadItem), (arg2 as CoroutineScope), (arg1 as DialogState)))
            }
            3 -> {
                (arg0 as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                // Resetting and selecting only happen when selection mode was off; once it is on,
                // a long press gives haptics alone.
                if (!(state as MutableState<Boolean>).value) { state.value = true
                (arg1 as List<SelectableItem>).forEach {   it.setSelected(false)  }
                (arg2 as SelectableItem).setSelected(true) }
            }
            // The dialog is suppressed while the flag is true.
            4 -> if (!(state as MutableState<Boolean>).value) (arg0 as DialogState).show(MediaDialogContent((arg1 as PlayEventWithSong), (arg2 as NavController), (arg0 as DialogState)))
            5 -> {
                (arg0 as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                (arg1 as DialogState).show(AlbumMenuContent((state as MediaListItem), (arg2 as NavController), (arg1 as DialogState) ))
            }
            // The dialog's own dismiss is passed as the close callback, along with a fixed false
            // flag.
            6 -> (arg0 as DialogState).show(MediaMenus.createMenuContent((arg0 as DialogState)::dismiss, (arg2 as NavController), (state as CoroutineScope), (arg1 as AlbumItem3), false))
            7 -> (arg0 as DialogState).show(ActivityCallbacks((arg1 as PlaybackSession), (state as SongItem), (arg2 as Context), (arg0 as DialogState)))
            8 -> {
                (arg1 as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)

                // Unlike kind 3, the visibility reset below runs even when selection mode was
                // already on.
                if (!(state as MutableState<Boolean>).value) state.value = true

                (arg2 as ArrayList<ToggleState>).forEach { it.setVisible(false) }
                (arg0 as ToggleState).setVisible(true)
            }
            9 -> { val selectedListViaState = state as MutableState<Boolean>
                val defaultLayouts = arg1 as SnapshotStateList<ToggleState>

                (arg0 as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)

                if (!selectedListViaState.value) selectedListViaState.value = true


                defaultLayouts.forEach { it.setVisible(false) }
                // Items are matched by entity id; if none matches, every toggle stays hidden.
                defaultLayouts.firstOrNull { (it.key as ItemWithValue).entity.id == (arg2 as ItemWithValue).entity.id }?.setVisible(true) }
            // Kind 10 passes the flag state on to the content instead of reading it here.
            10 -> (arg0 as DialogState).show(ReceiverActionFunction(arg1 as ItemWithValue,(arg0 as DialogState),(arg2  as NavController),(state as MutableState<Boolean>)))
            else -> (arg1 as DialogState).show(ReceiverActionFunction((arg0 as ToggleState),(arg1 as DialogState),(arg2  as NavController),(state as MutableState<Boolean>)))
        }
    }
}
