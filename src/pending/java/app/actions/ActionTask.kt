/*
 * Packs many small parameterless actions into one callable. Each instance holds four untyped
 * values and an integer kind, and invoke casts those values to the types that kind expects before
 * running its branch. Most kinds either start playback through PlayerController, open a menu
 * through MenuHost, or launch coroutine work in a supplied scope; kind 4 instead returns a scroll
 * fraction and kind 13 builds and returns a new object. The secondary constructors move their
 * arguments into the slots their branch reads, so a value's slot, not its parameter position,
 * decides which cast sees it.
 */
package app.actions
import androidx.compose.runtime.f
import androidx.compose.runtime.d

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.cast.MediaItemMapper
import app.cast.PlayerController
import app.content.MenuContentLambda
import app.convert.ItemConverters
import app.core3.DensityPreset
import app.core3.ViewMode
import app.db.entities.ArtistDetails
import app.db.entities.LibraryEntry
import app.db.entities.MediaEntry
import app.db.entities.Song
import app.db.entities.SongDetails
import app.db.entities.SongItem
import app.handlers.CallbackHandler
import app.library.SongActions
import app.menu.MenuAnimationTask
import app.ui.DialogState as MenuState
import app.nav.MenuHost
import app.screens.PreferenceState
import app.screens.ScreenMenuTask
import app.screens.ScreenTask
import app.scroll.PlayerScrollTask
import app.tasks.ActionLaunchTask
import app.ui.library.ActionModel
import app.ui.library.Artist
import app.ui.library.ArtistItem
import app.ui.library.CountdownModel
import app.ui.library.ListUtils
import app.ui.library.ModelTask
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.YouTubeQueue
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import com.obdenix.innertube.models.WatchEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared action lambda: the kind selects which body runs, and the meaning of the
// four captured values depends on that kind.
class ActionTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : () -> Any? {

    /**
     * Kind 13 stores the values out of order, with secondProvider first and firstProvider last.
     * Branch 13 passes them back as fourth, first, second, third, so x0.e7_2 receives
     * firstProvider, secondProvider, initialValue and confirmValueChange in their parameter order.
     */
    constructor(
        firstProvider: () -> Any?,
        secondProvider: () -> Any?,
        initialValue: x0.f7_2,
        confirmValueChange: (Any?) -> Any?
    ) : this(secondProvider, initialValue, confirmValueChange, firstProvider, 13)

    /**
     * Kind 16 moves context to the third slot because branch 16 reads presetState from first and
     * customScaleState from second.
     */
    constructor(
        context: Context,
        presetState: MutableState<*>,
        customScaleState: MutableState<*>,
        appliedState: MutableState<*>
    ) : this(presetState, customScaleState, context, appliedState, 16)

    /**
     * Kind 2 puts playerController first to match the cast order in branch 2.
     */
    constructor(
        coroutineScope: CoroutineScope,
        listState: LazyListState,
        playerController: PlayerController,
        state: State<*>
    ) : this(playerController, coroutineScope, listState, state, 2)

    /**
     * Kind 12 fills the four slots with stateHolder, density and the first two specs, in the order
     * branch 12 assigns them.
     */
    constructor(
        stateHolder: x0.v1_2,
        density: n3.c_2,
        firstSpec: t.b1_2,
        secondSpec: t.b1_2,
        thirdSpec: t.b1_2
    ) : this(stateHolder, density, firstSpec, secondSpec, 12)

    /**
     * The casts are unchecked. A slot holding the wrong type throws ClassCastException when the
     * action is invoked, not when it is constructed. Side-effect branches return Unit; kinds 4 and
     * 13 return their computed value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val playerController = first as PlayerController
                val songItem = second as SongItem
                val context = third as Context
                val onDismiss = fourth as () -> Any?
                playerController.playQueue(EllavanRadioQueue.song(ItemConverters.toQueueSong(songItem), context, "radio"))
                onDismiss()
                Unit
            }
            1 -> {
                val initialValue = first as Float
                val animationState = second as t.d0_2
                val targetValue = third as Float
                val animationSpec = fourth as t.c0_2
                // Rebuilds only when the start or target value differs from the pair stored in
                // fields a and b. Repeated invocations with the same pair therefore leave the
                // existing object in field d untouched.
                if (initialValue != animationState.a || targetValue != animationState.b) {
                    animationState.a = initialValue
                    animationState.b = targetValue
                    val converter: t.x1_2 = t.c_2.j
                    animationState.d = t.j1_2(animationSpec, converter, initialValue, targetValue, null)
                    animationState.v.b.value = true
                    animationState.e = false
                    animationState.f = true
                }
                Unit
            }
            2 -> {
                val coroutineScope = second as CoroutineScope
                val listState = third as LazyListState
                val playerController = first as PlayerController
                val state = fourth as State<*>
                // invokeOnCompletion fires whether the scroll job finishes, fails or is cancelled,
                // so ScrollCompletionTask always runs with the controller and state once
                // PlayerScrollTask ends.
                coroutineScope.launch(block = PlayerScrollTask(listState, playerController, null, 25))
                    .invokeOnCompletion(ScrollCompletionTask(playerController, state, 1))
                Unit
            }
            3 -> {
                val hapticFeedback = first as HapticFeedback
                val menuState = second as MenuState
                val entry = third as LibraryEntry
                val coroutineScope = fourth as CoroutineScope
                // The haptic pulse comes first, then the menu is shown with content built by
                // MenuContentLambda for this entry and scope.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                val menuContent = MenuContentLambda(16, entry, coroutineScope, menuState)
                menuState.show(j1.g_2(menuContent, true, 1723152156))
                Unit
            }
            4 -> {
                val listState = first as LazyListState
                val gridState = second as LazyGridState
                val items = third as List<*>
                val viewMode = (fourth as PreferenceState<*>).value as ViewMode
                // Takes the first visible index and visible item count from whichever container
                // the current view mode uses: ordinal 0 reads the list state, ordinal 1 the grid
                // state.
                val visibleRange = when (viewMode.ordinal) {
                    0 -> Pair(listState.firstVisibleItemIndex, listState.layoutInfo.visibleItemsInfo.size)
                    1 -> Pair(gridState.firstVisibleItemIndex, gridState.layoutInfo.visibleItemsInfo.size)
                    else -> throw NoWhenBranchMatchedException()
                }
                val firstVisibleIndex = visibleRange.first
                val visibleCount = visibleRange.second
                // Produces a 0..1 scroll fraction with a two-item margin at each end. Example: 100
                // items, first visible index 12, 10 visible gives scrolled 10 and scrollable 100 -
                // 8 = 92, so about 0.109. Index 0 or 1 yields 0. A scrollable count of zero or
                // below is raised to 1 as the divisor, and the clamp keeps the result at most 1.
                val scrolled = (firstVisibleIndex - 2).coerceAtLeast(0)
                val scrollable = items.size - (visibleCount - 2)
                (scrolled.toFloat() / scrollable.coerceAtLeast(1)).coerceIn(0.0f, 1.0f)
            }
            5 -> {
                val menuHost = first as MenuHost
                val artistItem = second as ArtistItem
                val songActions = third as SongActions
                val state = fourth as State<*>
                menuHost.showMenu(ArtistMenuTask(10, artistItem, songActions, state))
                Unit
            }
            6 -> {
                val playerController = first as PlayerController
                val endpoint = second as WatchEndpoint
                val menuHost = third as MenuHost
                val id = (fourth as ArtistItem).id
                // The queue carries the playlist id "artist:<id>", built from the artist item's
                // id.
                playerController.playQueue(YouTubeQueue(endpoint, null, menuHost, "artist:$id"))
                Unit
            }
            7 -> {
                val playerController = first as PlayerController
                val title = second as String
                val artistItem = fourth as ArtistItem
                // Converts the captured iterable to a queue list and plays it under the given
                // title, using the same "artist:<id>" playlist id format as kinds 6 and 8.
                val songs = ListUtils.toQueueList(third as Iterable<*>)
                val id = artistItem.id
                playerController.playQueue(ListQueue(title = title, items = songs, playlistId = "artist:$id"))
                Unit
            }
            8 -> {
                val playerController = first as PlayerController
                val artist = second as Artist
                val artistDetailsState = third as State<ArtistDetails?>
                val songsState = fourth as State<List<Song>>
                // Both states are read at invocation time, so the queue uses whatever details and
                // songs are loaded at that moment. If the details or artist are still null, the
                // title is null rather than the call failing.
                val title = artistDetailsState.value?.artist?.name
                val songs = ListUtils.toQueueList(songsState.value)
                val mediaItems = songs.map { MediaItemMapper.toMediaItem(it) }
                val id = artist.id
                playerController.playQueue(ListQueue(title = title, items = mediaItems, playlistId = "artist:$id"))
                Unit
            }
            9 -> {
                val coroutineScope = first as CoroutineScope
                val busyState = second as MutableState<Boolean>
                val context = third as Context
                val model = fourth as ActionModel
                // Reads busyState as a guard: while it is true, invocations do nothing. This
                // branch never sets it; ActionLaunchTask receives the same state object.
                if (!busyState.value) {
                    coroutineScope.launch(block = ActionLaunchTask(context, busyState, model, null, 4))
                }
                Unit
            }
            10 -> {
                val sheetState = first as x0.e7_2
                val coroutineScope = second as CoroutineScope
                val animatable = third as t.b_2
                val onDismissRequest = fourth as () -> Any?
                if (sheetState.c.c.value == x0.f7_2.Expanded) {
                    val anchors: y0.i0_2 = sheetState.c.f()
                    if (anchors.a.containsKey(x0.f7_2.PartiallyExpanded)) {
                        coroutineScope.launch(block = MenuAnimationTask(animatable, null, 1))
                        coroutineScope.launch(block = x0.x3_2(sheetState, null, 0))
                        return Unit
                    }
                }
                // In every other case, x0.x3_2 runs with final argument 1, and onDismissRequest is
                // called through CallbackHandler only after that job completes.
                coroutineScope.launch(block = x0.x3_2(sheetState, null, 1))
                    .invokeOnCompletion(CallbackHandler(8, onDismissRequest))
                Unit
            }
            11 -> {
                val sheetState = first as x0.e7_2
                // Overwrites fields d, e and b of the first slot's object with the three captured
                // specs.
                sheetState.d = second as t.b1_2
                sheetState.e = third as t.b1_2
                sheetState.b = fourth as t.b1_2
                Unit
            }
            12 -> {
                val stateHolder = first as x0.v1_2
                stateHolder.c.value = second as n3.c_2
                stateHolder.d = third as t.b1_2
                stateHolder.e = fourth as t.b1_2
                Unit
            }
            // Constructs and returns a new object rather than Unit, so callers of kind 13 use the
            // return value.
            13 -> {
                x0.e7_2(
                    fourth as () -> Any?,
                    first as () -> Any?,
                    second as x0.f7_2,
                    third as (Any?) -> Any?
                )
            }
            14 -> {
                val activity = first as MainActivity
                val tapCountState = second as MutableState<Int>
                val lastTapState = third as MutableState<Long>
                val coroutineScope = fourth as CoroutineScope
                val now = System.currentTimeMillis()
                val tapCount = tapCountState.value
                // Counts taps that land within 1500 ms of the previous one, and a longer gap
                // restarts the count at 1. Example: taps at 0, 1000, 2400, 3800 and 5000 ms give
                // counts 1 through 5, so the fifth tap triggers.
                tapCountState.value = if (now - lastTapState.value <= 1500L) 1 + tapCount else 1
                lastTapState.value = now
                // The count resets to 0 whether or not a player controller exists, so the next tap
                // always starts a new sequence. ScreenTask runs on Dispatchers.IO only when the
                // controller is present.
                if (tapCountState.value >= 5) {
                    tapCountState.value = 0
                    val playerController = activity.playerController
                    if (playerController != null) {
                        coroutineScope.launch(Dispatchers.IO, block = ScreenTask(playerController, activity, null, 24))
                    }
                }
                Unit
            }
            15 -> {
                val coroutineScope = first as CoroutineScope
                val countState = second as MutableState<Int>
                val model = third as CountdownModel
                val visibleState = fourth as MutableState<Boolean>
                // Acts only once the count has reached 0. It then launches ModelTask for the model
                // and sets visibleState to false.
                if (countState.value == 0) {
                    coroutineScope.launch(block = ModelTask(model, null, 28))
                    visibleState.value = false
                    countState.value = 0
                }
                Unit
            }
            16 -> {
                val context = third as Context
                val presetState = first as State<DensityPreset>
                val customScaleState = second as State<Number>
                val appliedState = fourth as MutableState<Boolean>
                // CUSTOM takes the custom scale value; every other preset uses its own scale.
                // Example: CUSTOM with a custom value of 1.15 stores 1.15f.
                val scale = if (presetState.value == DensityPreset.CUSTOM) {
                    customScaleState.value.toFloat()
                } else {
                    presetState.value.scale
                }
                // Mode 0 opens the "obdenix_settings" preferences privately. apply() writes
                // asynchronously, so appliedState becomes true before the value is guaranteed to
                // be on disk.
                val sharedPreferences = context.getSharedPreferences("obdenix_settings", 0)
                val editor = sharedPreferences.edit()
                editor.putFloat("density_scale_factor", scale)
                editor.apply()
                appliedState.value = true
                Unit
            }
            else -> {
                val menuHost = first as MenuHost
                val detailsState = second as State<SongDetails?>
                val entry = third as MediaEntry
                val state = fourth as MutableState<*>
                // Every kind not handled above lands here. When the details are not loaded or have
                // no song, ScreenMenuTask is shown for the entry; otherwise SongMenuTask receives
                // the details state.
                if (detailsState.value?.song == null) {
                    menuHost.showMenu(ScreenMenuTask(26, entry, state))
                } else {
                    menuHost.showMenu(SongMenuTask(entry, detailsState, 1))
                }
                Unit
            }
        }
    }
}
