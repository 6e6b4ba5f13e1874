/*
 * Packs many small callbacks into one function type: each instance holds a variant number and two
 * captured values, and invoke casts those values and its single argument to the types that variant
 * needs, then acts on them. The variants draw focus outlines, place measured items, style and clip
 * text links, set navigation options, swap lifecycle observers, write people and entries to
 * storage, register animations, set up video playback and run menu actions. The instance keeps no
 * state beyond its three fields, so calling it repeatedly repeats the same work. Some variants
 * return q1_2, DisposeActions or NoOpDisposeResult values instead of Unit.
 */
package app.sync
import androidx.compose.runtime.j
import androidx.compose.runtime.k

import android.app.Activity
import android.content.Context
import android.view.TextureView
import android.view.View
import androidx.compose.foundation.lazy.layout.q1_2
import androidx.compose.runtime.MutableState as a3_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.y2_2
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import anim.SeekEntry
import anim.SeekRegistry
import anim.StateTransition
import anim.TransitionAnimation
import callbacks.StyleCallback
import catalog.Credit
import catalog.Entry
import closing.SessionCloser
import composition.ComposableBlock
import dispatch.HandlerDispatcher
import disposal.DisposeActions
import draw.ContentDrawer
import events.PendingCommand
import focus.FocusRules
import focus.FocusTarget
import graphics.DrawPath
import graphics.LayerProperties
import graphics.ShapePath
import inserts.InsertCallbacks
import insets.InsetsController
import items.ItemContent
import kotlin.jvm.internal.u_2
import kotlin.math.min
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.MeasuredItem
import layout.PlacementContext
import lists.DialogListScope
import menu.MenuHandle
import model.PersonEntity
import model.PersonWithRelations
import model.ViewOptions
import navext.findStartDestination
import navext.hierarchy
import navhost.NoOpDisposeResult
import navhost.TransitionJob
import navigation.Destination
import navigation.DestinationGraph
import navigation.Navigator
import navigation.OptionsBuilder
import androidx.navigation.PopUpToBuilder
import offsets.PackedOffset
import player.VideoPlayerState
import remote.PersonInfo
import storage.QueryScope
import systembars.BarsController
import text.LinkItem
import text.RangedItem
import text.TextLayout
import video.AspectRatioListener
import video.updateAspectRatio

/**
 * Single-argument function whose behaviour is selected by [variant];
 * [first] and [second] hold the values it works on.
 */
class ActionInvoker(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    // The layout argument is not stored.
    constructor(layout: LinkLayout, range: RangedItem, interaction: LinkInteraction) : this(3, range, interaction)

    /**
     * Each branch reads first, second and input as fixed types, so a mismatch between variant and
     * the values passed in ends in a ClassCastException rather than a silent fallback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val first = this.first
        val second = this.second
        return when (variant) {
            0 -> {
                // The content is always drawn first, and the outline is drawn over it only while
                // either the focused or the hovered state holds true.
                val highlight = first as HighlightState
                val outline = second as ShapePath
                val drawer = input as ContentDrawer
                drawer.drawContent()
                if ((highlight.isFocused as a3_2<*>).value as Boolean || (highlight.isHovered as a3_2<*>).value as Boolean) {
                    drawer.drawPath(outline)
                }
                Unit
            }
            1 -> {
                val items = first as List<*>
                val inlineLayout = second as InlineLayout
                val scope = input as PlacementContext
                // A null result from collectPlacements places nothing at all.
                val placements = collectPlacements(items, inlineLayout.offsetProvider as () -> Any?)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val pair = placements[i] as Pair<*, *>
                        val item = pair.first as MeasuredItem
                        // A null position provider places the item at packed offset 0L; otherwise
                        // the provider is called at placement time.
                        val position = pair.second as (() -> Any?)?
                        scope.placeAt(item, if (position != null) (position() as PackedOffset).packed else 0L)
                    }
                }
                Unit
            }
            2 -> q1_2(9, first, second)
            3 -> {
                // The final style is built by layering the state styles in a fixed order: normal,
                // then focused, then hovered, then pressed, each later one merged onto the result
                // so far. For example, flags 5 sets bits 1 and 4: focused merges onto normal,
                // hovered is skipped because bit 2 is clear, and pressed merges onto that.
                val range = first as RangedItem
                val flags = (second as LinkInteraction).interactionFlags
                val holder = input as StyleHolder
                val link = range.item as LinkItem
                val normal = link.styleSet?.normal
                // bit 1: focused, bit 2: hovered, bit 4: pressed
                var focused = if ((flags.j() and 1) != 0) link.styleSet?.focused else null
                if (normal != null) {
                    focused = normal.merge(focused)
                }
                var hovered = if ((2 and flags.j()) != 0) link.styleSet?.hovered else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                val pressed = if ((flags.j() and 4) != 0) link.styleSet?.pressed else null
                val style = if (hovered != null) hovered.merge(pressed) else pressed
                holder.result = holder.builder.build(StyleCallback(14, u_2(), range, style))
                Unit
            }
            4 -> {
                val linkLayout = first as LinkLayout
                val range = second as RangedItem
                val layer = input as LayerProperties
                val text = linkLayout.text
                val layoutState = linkLayout.layoutResult
                // The clip path is only built when the current layout was produced from this same
                // text, so a layout left over from older text is not used.
                val current = (layoutState as a3_2<*>).value as TextLayout?
                var path: DrawPath? = null
                if (text == current?.input?.content) {
                    val textLayout = (layoutState as a3_2<*>).value as TextLayout?
                    if (textLayout != null) {
                        val paragraphs = textLayout.paragraphs
                        val clipped = LinkLayout.clipRange(range, textLayout)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = textLayout.pathForRange(start, end)
                            val startBox = textLayout.boundingBox(start)
                            // end is exclusive, so the box of the last character is read at end -
                            // 1. For the range 2..6 that means characters 2 through 5.
                            val last = end - 1
                            val endBox = textLayout.boundingBox(last)
                            // When the range starts and ends on one line, the leftmost of the two
                            // boxes is used as the x origin; a range spanning several lines uses
                            // 0, so the path keeps its horizontal position.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            // The point is packed with left in the high 32 bits and top in the low
                            // 32 bits, each as raw float bits.
                            val packed = (top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
                            // flipping both sign bits moves the path by (-left, -top)
                            path.translate(packed xor -0x7FFFFFFF80000000L)
                        }
                    }
                }
                // With no path, shape and clip stay untouched, so the link layer is not clipped.
                if (path != null) {
                    layer.shape = PathShape(path)
                    layer.clip = true
                }
                Unit
            }
            5 -> {
                val placed = first as List<*>?
                val deferred = second as List<*>?
                val scope = input as PlacementContext
                // Items with fixed offsets are placed before those whose offsets come from
                // providers, and either list may be null.
                if (placed != null) {
                    for (i in 0 until placed.size) {
                        val pair = placed[i] as Pair<*, *>
                        scope.placeAt(pair.first as MeasuredItem, (pair.second as PackedOffset).packed)
                    }
                }
                if (deferred != null) {
                    for (i in 0 until deferred.size) {
                        val pair = deferred[i] as Pair<*, *>
                        val item = pair.first as MeasuredItem
                        val position = pair.second as (() -> Any?)?
                        scope.placeAt(item, if (position != null) (position() as PackedOffset).packed else 0L)
                    }
                }
                Unit
            }
            6 -> {
                val selected = first as ViewOptions?
                val defaults = second as ViewOptions
                val scope = input as QueryScope
                // With no selection, the defaults are saved with filter set to null instead.
                if (selected != null) {
                    scope.saveOptions(selected)
                } else {
                    scope.saveOptions(defaults.copy(filter = null))
                }
                Unit
            }
            7 -> {
                val destination = first as Destination
                val core = (second as Navigator).core
                val options = input as OptionsBuilder
                // Enter and exit animations are always turned off for this navigation.
                val anim = options.anim
                anim.enterAnim = 0
                anim.exitAnim = 0
                // The pop-up-to options are only set when the target is a graph and none of the
                // destinations in its hierarchy is the parent of the current destination. The pop
                // goes to the start destination of the whole graph, with its state saved.
                if (destination is DestinationGraph && hierarchy(destination).none { it == core.currentDestination()?.parent }) {
                    options.popUpToId = findStartDestination(core.graph()).info.id
                    options.inclusive = false
                    val popUp = PopUpToBuilder()
                    popUp.saveState = true
                    // inclusive is read back from a fresh PopUpToBuilder, so it ends up at that
                    // default. The explicit false above can be overwritten.
                    options.inclusive = popUp.inclusive
                    options.saveState = popUp.saveState
                }
                Unit
            }
            8 -> {
                val navigator = first as Navigator
                val owner = second as LifecycleOwner
                val core = navigator.core
                val observer = core.lifecycleObserver
                // When the owner is unchanged nothing is re-registered, so the observer is never
                // added twice to the same lifecycle. On a change it is removed from the old owner
                // first.
                if (owner != core.lifecycleOwner) {
                    core.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    core.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                NoOpDisposeResult()
            }
            9 -> q1_2(12, first, second)
            10 -> {
                (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
                Unit
            }
            11 -> {
                val next = first as FocusTarget
                val previous = second as FocusTarget
                val rules = input as FocusRules
                // Both directions are set on every call, replacing any earlier targets.
                rules.setNext(next)
                rules.setPrevious(previous)
                Unit
            }
            12 -> {
                val content = first as (Any?) -> Any?
                val onDismiss = second as () -> Any?
                val scope = input as DialogListScope
                // The dismiss item is added before content runs, so it comes ahead of every item
                // that content adds to the scope.
                val item = ItemContent(5, onDismiss)
                scope.item(ComposableBlock(item, true, 528390813))
                content(scope)
                Unit
            }
            13 -> {
                val session = first as TlsSession
                // The closer runs as a separate coroutine on the session's own scope, named so it
                // can be told apart from other work there.
                session.launch(
                    CoroutineName("cio-tls-closer"),
                    block = SessionCloser(session, second, null, 3) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            14 -> {
                val scope = first as QueryScope
                val action = second as () -> Any?
                scope.post(PendingCommand(action, input as String))
                Unit
            }
            15 -> {
                val onChange = first as () -> Any?
                (second as t2_2).k(input as Float)
                onChange()
                Unit
            }
            16 -> {
                val onChange = first as () -> Any?
                (second as w2_2).k(input as Int)
                onChange()
                Unit
            }
            17 -> {
                var entries: Iterable<*> = first as List<*>
                val showAll = second as j3<*>
                val scope = input as QueryScope
                // When showAll is false the entries are first copied into a new list, and the loop
                // below then walks that copy.
                if (!(showAll.value as Boolean)) {
                    val copied = ArrayList<Any?>()
                    for (item in entries) {
                        copied.add(item as Entry)
                    }
                    entries = copied
                }
                for (item in entries) {
                    val entry = item as Entry
                    // Each entry is inserted before its details, and the two writes are made one
                    // entry at a time.
                    scope.insertEntry(entry, InsertCallbacks(7))
                    val details = entry.toRecord().details()
                    scope.dao.insertDetails(details)
                }
                Unit
            }
            18 -> {
                val info = first as PersonInfo
                val scope = input as QueryScope
                val stored = (second as j3<*>).value as PersonWithRelations?
                if (stored != null) {
                    val person = stored.person.normalized()
                    scope.dao.updatePerson(person)
                } else {
                    val name = info.name
                    val externalId = info.externalId
                    val sortName = info.sortName
                    val thumbnail = info.thumbnail
                    scope.insertPerson(PersonEntity(name, externalId, thumbnail, sortName).normalized())
                }
                Unit
            }
            19 -> {
                val registry = first as SeekRegistry
                val entry = second as SeekEntry
                // The entry is queued and the seeking flag raised before the q1_2 value is built
                // from the same registry and entry.
                registry.pending.add(entry)
                (registry.isSeeking as a3_2<Boolean>).value = true
                q1_2(16, registry, entry)
            }
            20 -> {
                val scope = first as CoroutineScope
                val transition = second as StateTransition
                // UNDISPATCHED runs the transition job on the calling thread until its first
                // suspension, so it starts before this call returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TransitionJob(transition, null) as suspend CoroutineScope.() -> Unit,
                )
                DisposeActions(1)
            }
            21 -> {
                val transition = first as StateTransition
                val animation = second as TransitionAnimation
                // The animation is added to the transition before q1_2 is built from the pair.
                transition.animations.add(animation)
                q1_2(19, transition, animation)
            }
            22 -> {
                val transition = first as StateTransition
                val child = second as StateTransition
                // The child is added before q1_2 is built from the parent and child.
                transition.children.add(child)
                q1_2(17, transition, child)
            }
            23 -> q1_2(18, first, second)
            24 -> {
                val entry = first as Entry
                val scope = input as QueryScope
                val stored = (second as j3<*>).value as PersonEntity?
                if (stored != null) {
                    val person = stored.normalized()
                    scope.dao.updatePerson(person)
                } else {
                    val credit = entry.credits.firstOrNull() as Credit?
                    if (credit != null) {
                        val name = credit.name
                        // A missing credit name is stored as an empty name, while sortName keeps
                        // the raw name only for verified entries, so an unverified entry gets a
                        // null sortName.
                        val safeName = name ?: ""
                        val externalId = credit.externalId
                        val isVerified = entry.isVerified
                        val sortName = if (isVerified) name else null
                        scope.insertPerson(PersonEntity(safeName, externalId, null, sortName, isVerified = isVerified).normalized())
                    }
                }
                Unit
            }
            25 -> {
                val state = first as VideoPlayerState
                val positionState = second as y2_2
                val position = input as Long
                // The player seeks first and the position state is set afterwards, to the same
                // value.
                state.seekTo(position)
                positionState.k(position)
                Unit
            }
            26 -> {
                val view = first as View
                val context = second as Context
                // The insets controller is only made when the view sits in an Activity with a
                // window; otherwise the bars are left alone.
                val hostActivity = view.context as? Activity
                val window = hostActivity?.window
                val controller = if (window != null) InsetsController(window, view) else null
                if (controller != null) {
                    val bars = controller.impl as BarsController
                    // Bars are hidden, and swiping shows them only for a short time.
                    bars.hideSystemBars()
                    bars.showTransientBarsBySwipe()
                }
                // The orientation is set on the Activity from the context argument, which may
                // differ from the Activity of the view, and is skipped when that context is not an
                // Activity.
                val activity = context as? Activity
                if (activity != null) {
                    // 6 = sensor landscape
                    activity.requestedOrientation = 6
                }
                // controller and activity are passed on even when null.
                q1_2(20, controller, activity)
            }
            27 -> {
                val state = first as VideoPlayerState
                val view = second as TextureView
                val binding = state.host.surfaceBinding()
                // The view is always recorded on the binding, but it is handed to the player only
                // while the binding is attached.
                binding.textureView = view
                if (binding.isAttached.value) {
                    binding.owner.player.setVideoTextureView(view)
                }
                q1_2(22, state, view)
            }
            28 -> {
                val state = first as VideoPlayerState
                val aspectRatio = second as t2_2
                val exoPlayer: ExoPlayer = state.player
                // The aspect ratio is set once from the current video size before the listener is
                // added, so it does not wait for the next size change.
                updateAspectRatio(aspectRatio, exoPlayer.videoSize)
                val listener = AspectRatioListener(aspectRatio)
                exoPlayer.addListener(listener)
                q1_2(21, exoPlayer, listener)
            }
            else -> {
                val action = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val handle = input as MenuHandle
                // The action always runs first. The menu closes afterwards unless shouldClose is
                // given and returns false; a null shouldClose means close.
                action()
                if (if (shouldClose != null) shouldClose() as Boolean else true) {
                    handle.close()
                }
                Unit
            }
        }
    }
}
