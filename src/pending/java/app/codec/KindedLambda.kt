/*
 * Packs many two-argument callbacks into one Function2. Its invoke switches on the integer kind
 * and casts the captured object and both arguments to the types each branch expects. The branches
 * cover rectangle hit tests, retry delays, HTTP header filtering and copying, and the routing of
 * snapshot change sets into recomposer invalidations, a flow channel and an observer's pending
 * queue. Others compute alignment offsets, save state and emit small composable bodies. The caller
 * must pair each kind with values of the matching types, or the cast throws ClassCastException;
 * any kind not listed falls to the last branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.codec
import androidx.compose.runtime.h
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.k

import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.RectF
import android.support.v4.media.session.c_2
import android.view.textclassifier.TextClassification
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.core.KindedAction
import browse.ViewMode
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import composition.SearchOptions
import downloads.DownloadItem
import groups.GroupErrors
import http.HeaderCollector
import http.RequestDraft
import images.PictureKt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import material.IconWidget
import androidx.compose.material3.TopAppBarState
import material.TextWidget
import menu.MenuItem
import models.BitmapModel
import models.ModelDefaults
import models.ResourceModel
import app.player.PlayerScreensKt
import request.HeaderTarget
import retry.DelayContext
import sections.SectionItems
import settings.SettingItem
import snapshots.StringGroups
import app.ui2.Song
import styles.WidgetStyle
import ui.Painters
import app.prefs.SavedCreatorStatuses
import ui.SettingText
import widgets.DragState
import widgets.SlotContent
import widgets.WidgetsKt

// Runs one of several two-argument lambda bodies, selected by kind, over the captured value.
class KindedLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The middle argument is ignored.
    constructor(captured: Any?, flags: Int, kind: Int) : this(captured, kind)

    /**
     * Every branch either returns or throws inside the when, so the when's own value is never
     * used; branches that act only by side effect return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val strategy = captured as InclusionStrategy
                val textBounds = (p1 as RectF).toComposeRect()
                val rect = (p2 as RectF).toComposeRect()
                // Strategy kind 0 accepts any overlap; every other strategy kind requires the
                // centre of the text bounds to lie inside the second rectangle. For example, text
                // bounds (0,0)-(10,10) and rect (8,8)-(20,20) pass under kind 0 but fail
                // otherwise, since the centre (5,5) lies outside.
                return when (strategy.kind) {
                    0 -> textBounds.overlaps(rect)
                    else -> rect.contains(textBounds.center)
                }
            }
            1 -> {
                val block = captured as DelayBlock
                val context = p1 as DelayContext
                val retryCount = p2 as Int
                // Retry-After is read only as whole seconds and scaled to milliseconds. A missing
                // response, a missing header or a non-numeric value such as an HTTP date yields
                // null.
                val retryAfter = context.response?.headers()?.get("Retry-After")?.toLongOrNull()?.times(1000)
                // Takes the larger of the block's result and the header value, so a block result
                // of 2000 with Retry-After: 5 gives 5000. With no header the fallback 0 keeps the
                // block result, or turns a negative one into 0.
                return maxOf((block.invoke(context, retryCount) as Number).toLong(), retryAfter ?: 0L)
            }
            2 -> {
                val options = captured as SearchOptions
                // A node lifecycle callback is recorded twice: in the releasing set and in the
                // remembering list.
                if (p2 is ComposeNodeLifecycleCallback) {
                    var releasing = options.releasing
                    // The set is created on first use and stored back on the options, so later
                    // calls add to the same set.
                    if (releasing == null) {
                        releasing = MutableScatterSet()
                        options.releasing = releasing
                    }
                    releasing.j(p2)
                    options.remembering.add(p2)
                }
                if (p2 is RememberObserverHolder) {
                    options.forgetting(p2)
                }
                if (p2 is RecomposeScopeImpl) {
                    p2.e()
                }
                return Unit
            }
            3 -> {
                val recomposer = captured as Recomposer
                val changed = p1 as Set<*>
                var continuation: CancellableContinuation<Unit>? = null
                // Invalidations are gathered under the lock, but the continuation is only captured
                // here. It is resumed after the synchronized block ends, so the resume never runs
                // while the lock is held.
                synchronized(recomposer.d) {
                    // If the state is ordered below Idle, the whole change set is dropped and
                    // nothing is resumed.
                    if ((recomposer.v.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidations = recomposer.i
                        // Both paths apply the same filter: a StateObjectImpl is kept only if it
                        // was read in composition, and any other object is always kept. The
                        // wrapper path walks the backing set directly.
                        if (changed is ScatterSetWrapper<*>) {
                            changed.set.forEach { item ->
                                if (item !is StateObjectImpl || item.isReadIn(ReaderKind.Composition)) {
                                    invalidations.a(item)
                                }
                            }
                        } else {
                            for (item in changed) {
                                if (item is StateObjectImpl && !item.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                invalidations.a(item)
                            }
                        }
                        continuation = recomposer.y()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            4 -> {
                // Sends the whole changed set, at most once per call, as soon as one element
                // passes the filter; the filter here checks reads by a snapshot flow.
                val channel: SendChannel<Any?> = captured as Channel<Any?>
                val changed = p1 as Set<*>
                if (changed is ScatterSetWrapper<*>) {
                    changed.set.forEach { item ->
                        if (item !is StateObjectImpl || item.isReadIn(ReaderKind.SnapshotFlow)) {
                            // trySend does not suspend, and its result is ignored, so a set the
                            // channel refuses is lost.
                            channel.trySend(changed)
                            return Unit
                        }
                    }
                    return Unit
                }
                // An empty set returns at once without sending.
                if (changed.isEmpty()) {
                    return Unit
                }
                for (item in changed) {
                    if (item is StateObjectImpl && !item.isReadIn(ReaderKind.SnapshotFlow)) {
                        continue
                    }
                    channel.trySend(changed)
                    return Unit
                }
                return Unit
            }
            5 -> {
                val alignment = captured as Alignment.Horizontal
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // Only the width is used. Aligning a zero-width box across the full width gives
                // the x offset, and y stays 0; in a 100-wide area, CenterHorizontally gives 50.
                return IntOffset(alignment.align(0, size.width, layoutDirection), 0)
            }
            6 -> {
                val alignment = captured as Alignment.Vertical
                val size = p1 as IntSize
                // Same as the horizontal case but on the height; the layout direction argument is
                // ignored.
                return IntOffset(0, alignment.align(0, size.height))
            }
            7 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // Aligns a zero-size box within the full size, so Center in 100x40 yields (50,
                // 20).
                return alignment.align(IntSize.Zero, size, layoutDirection)
            }
            8 -> {
                val section = captured as SectionItems
                val index = p1 as Int
                val item = p2 as DownloadItem
                // For path "a", item id "x" and index 3 the key is "a/x/3".
                return "${section.path}/${item.id()}/$index"
            }
            9 -> {
                val builder = captured as HeaderCollector
                val name = p1 as String
                val values = p2 as List<*>
                // Content-Encoding and Content-Length are skipped in any letter case; every other
                // header is copied with all its values.
                if (!name.equals("Content-Encoding", ignoreCase = true) && !name.equals("Content-Length", ignoreCase = true)) {
                    builder.appendAll(name, values)
                }
                return Unit
            }
            10 -> {
                val statuses = captured as SavedCreatorStatuses
                val composer = p1 as Composer
                // Each composable call in this class passes updateChangedFlags(1) as the changed
                // mask.
                PlayerScreensKt.CreatorStatuses(statuses, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val slider = captured as TopAppBarState
                slider.updateValue(p1 as Float)
                return Unit
            }
            12 -> {
                val service = captured as MusicService
                val mediaId = p1 as String
                val position = p2 as Long
                // The two arguments are passed in reverse order, position first.
                return service.loadMediaItem(position, mediaId)
            }
            13 -> {
                val target = captured as HeaderTarget
                val key = p1 as String
                val value = p2 as String
                // This match is exact and case-sensitive, so differently cased spellings of these
                // two headers are still set.
                if (key != "Content-Length" && key != "Expect") {
                    target.setHeader(key, value)
                }
                return Unit
            }
            14 -> {
                val style = captured as WidgetStyle
                val composer = p1 as Composer
                WidgetsKt.Widget(style, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val drag = captured as DragState
                // Only the second argument is used as the drag offset; the first is ignored.
                drag.drag(p2 as Offset)
                return Unit
            }
            16 -> {
                val slot = captured as SlotContent
                val composer = p1 as Composer
                slot.Content(updateChangedFlags(1), composer)
                return Unit
            }
            17 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Looks for the first delimiter at or after startIndex, case-sensitively, and
                // reports its index with a match length of 1. For "a,b" with delimiters [','] and
                // start 0 this yields (1, 1); null means no delimiter remains.
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            18 -> {
                val bitmap = captured as Bitmap?
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true unless the two low bits of changed equal 2, and bit 0
                // is passed with it. When the composer declines to execute, the group's contents
                // are skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (bitmap != null) {
                        // Separate replace groups keep each branch's slot contents apart when the
                        // bitmap switches between null and non-null.
                        composer.startReplaceGroup(-848092774)
                        PictureKt.Picture(BitmapModel(bitmap), null, c_2.h(c_2.k(ModelDefaults.base), 12), 0, null, composer, 56, 16)
                        composer.endReplaceGroup()
                    } else {
                        // Falls back to the launcher icon when there is no bitmap.
                        composer.startReplaceGroup(-847708436)
                        PictureKt.Picture(ResourceModel(R.mipmap.ic_launcher), null, c_2.z(28), 0, null, composer, 48, 24)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val request = captured as RequestDraft
                val key = p1 as String
                val values = p2 as List<*>
                // Unlike the header branches above, every header is appended without filtering.
                request.headers.appendAll(key, values)
                return Unit
            }
            20 -> {
                val item = captured as SettingItem
                val composer = p1 as Composer
                SettingText.Content(item, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val saver = captured as Saver<Any?, Any>
                val scope = p1 as SaverScope
                val state = p2 as MutableState<*>
                // Only snapshot-backed states are accepted, because the restored state must carry
                // over the original mutation policy.
                if (state !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saved = with(saver) { scope.save(state.value) }
                // If the saver returns null, the whole save is null. Otherwise the saved form is
                // wrapped in a new state that keeps the original policy.
                return if (saved != null) mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>) else null
            }
            22 -> {
                val observer = captured as SnapshotStateObserver
                val changed = p1 as Set<*>
                val pending = observer.b
                // Merges the applied set into the pending changes.
                while (true) {
                    val old = pending.get()
                    // The pending slot holds null, one Set, or a List of sets. A first set is
                    // stored as is, a second forms a two-element list with the older set first,
                    // and later sets are prepended to that list.
                    val next: Collection<*> = when {
                        old == null -> changed
                        old is Set<*> -> listOf(old, changed)
                        old is List<*> -> listOf<Any?>(changed) + old
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // A failed compare-and-set is retried while the slot still holds old. Once
                    // another thread replaces it, the outer loop rebuilds next from the new value.
                    do {
                        if (pending.compareAndSet(old, next)) {
                            // After a successful publish, a KindedAction of kind 28 is passed to
                            // observer.a, but only when observer.c() returns true.
                            if (observer.c()) {
                                observer.a.invoke(KindedAction(observer, 28))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            23 -> {
                val item = captured as MenuItem
                val composer = p1 as Composer
                // The replace group wraps only the label read, so this branch emits no UI.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endReplaceGroup()
                return label
            }
            24 -> {
                val classification = captured as TextClassification
                val composer = p1 as Composer
                composer.startReplaceGroup(950061013)
                // The string template turns a null label into the text "null".
                val label = "${classification.label}"
                composer.endReplaceGroup()
                return label
            }
            25 -> {
                val action = captured as RemoteAction
                val composer = p1 as Composer
                composer.startReplaceGroup(-1376593684)
                // The title is converted to a plain String, so any text styling in it is lost.
                val title = action.title.toString()
                composer.endReplaceGroup()
                return title
            }
            26 -> {
                val mode = captured as ViewMode
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Ordinal 0 maps to the list icon and ordinal 1 to the grid icon; any other
                    // ordinal throws.
                    val icon = when (mode.ordinal) {
                        0 -> R.drawable.list
                        1 -> R.drawable.grid_view
                        else -> throw NoWhenBranchMatchedException()
                    }
                    IconWidget.Icon(Painters.painterResource(icon, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val state = captured as MutableFloatState
                val delta = p2 as Float
                // Adds the delta to the current value, so 3.5 plus -1 gives 2.5; the first
                // argument is ignored.
                state.floatValue = state.floatValue + delta
                return Unit
            }
            28 -> {
                val period = captured as Song
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val groupKey: Int
                    val label: Int
                    // Each of the four ordinals has its own group key and string resource, and the
                    // text is read inside that group before it is shown. Any other ordinal throws
                    // the error built from the composer.
                    when (period.ordinal) {
                        0 -> {
                            groupKey = 84888591
                            label = R.string.weeks
                        }
                        1 -> {
                            groupKey = 84891344
                            label = R.string.months
                        }
                        2 -> {
                            groupKey = 84894095
                            label = R.string.years
                        }
                        3 -> {
                            groupKey = 84896980
                            label = R.string.continuous
                        }
                        else -> throw GroupErrors.missingBranch(composer, 84886621, false)
                    }
                    TextWidget.Text(StringGroups.read(composer, groupKey, label, composer, false), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above lands here. Only the pair's second element is used,
                // and it must be a String.
                val pair = captured as Pair<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextWidget.Text(pair.second as String, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
