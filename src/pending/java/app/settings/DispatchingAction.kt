/*
 * Packs several click handlers into one no-argument callable made of three untyped slots, a flag
 * and a kind, and invoke casts the slots back according to kind. Each secondary constructor fixes
 * a kind and a slot order that differs from its parameter order, so slot meaning must match the
 * casts in invoke. Kinds 0 and 4 are built through the primary constructor.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.protobuf.c1_2
import app.tracking.EventUploader
import app.util.shareText
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import common.sameValue
import feedback.FeedbackHandler
import mapping.toMediaMetadata
import model.SongItem
import navigation.AppNavigator
import app.cast.PlayerViewModel as PlayerConnection

class DispatchingAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : () -> Unit {

    constructor(
        onEnabledTabsChange: (String?) -> Unit,
        autoPodcast: Boolean,
        tabsOrder: MutableState<Set<String?>>,
        dialogTabs: MutableState<Boolean>,
    ) : this(onEnabledTabsChange, dialogTabs, tabsOrder, autoPodcast, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val onBeforeNavigate = first as () -> Unit
                val navigator = second as AppNavigator
                val showLoginDialog = third as MutableState<Boolean>
                // While the flag is set, only the login dialog is shown; otherwise
                // onBeforeNavigate runs first, then navigation to login.
                if (flag) showLoginDialog.value = true
                else {
                    onBeforeNavigate()
                    navigator.navigate("login")
                }
            }
            1 -> {
                val onEnabledTabsChange = first as (String?) -> Unit
                val tabsOrder = third as MutableState<Set<String?>>
                val dialogTabs = second as MutableState<Boolean>
                // The podcasts tab is left out while the flag is set.
                val allTabs = listOf(
                    "home",
                    "artists",
                    "podcasts".takeIf { !flag },
                    "kid_zone",
                    "search",
                    "library",
                )
                // The order follows the fixed list, not the set: with tabsOrder {search, home} and
                // a clear flag, the result is home,search.
                val enabledTabs = allTabs.filter { it in tabsOrder.value }
                onEnabledTabsChange(enabledTabs.joinToString(","))
                // The dialog closes only after the new tab list has been handed over.
                dialogTabs.value = false
            }
            2 -> {
                val onDismiss = first as () -> Unit
                val context = third as Context
                val song = second as SongItem
                val videoId = song.id
                // The share is tracked before the link is built or shared.
                EventUploader.track("share", videoId)
                // Podcasts take the first case even when the flag is clear; a clear flag only
                // chooses the full watch link for other songs.
                val link = when {
                    song.isPodcast -> c1_2.V(videoId, song.channel?.title, true)
                    !flag -> "https://video.example/watch?v=$videoId"
                    else -> c1_2.V(videoId, null, false)
                }
                shareText(context, link)
                // Dismissal happens after the share call returns.
                onDismiss()
            }
            3 -> {
                val feedback = first as FeedbackHandler
                val onLongClick = second as (SongItem, Boolean) -> Unit
                val song = third as SongItem
                // Feedback fires before the long-click handler, which receives the flag as its
                // second argument.
                feedback.perform(0)
                onLongClick(song, flag)
            }
            else -> {
                val playerConnection = first as PlayerConnection
                val song = second as SongItem
                val id = third as String
                // When sameValue holds for the flag and the current playing state, playback is
                // toggled; otherwise a radio queue seeded from this song and tagged genre:id is
                // started through playQueue.
                if (sameValue(flag, playerConnection.isPlaying.value)) playerConnection.togglePlayPause()
                else playerConnection.playQueue(
                    EllavanRadioQueue.song(song.toMediaMetadata(), playerConnection.service, "genre:$id")
                )
            }
        }
    }

    constructor(
        feedback: FeedbackHandler,
        onLongClick: (SongItem, Boolean) -> Unit,
        song: SongItem,
        radio: Boolean,
    ) : this(feedback, onLongClick, song, radio, 3)

    constructor(
        song: SongItem,
        showShortLinksInSettings: Boolean,
        context: Context,
        onDismiss: () -> Unit,
    ) : this(onDismiss, song, context, showShortLinksInSettings, 2)
}
