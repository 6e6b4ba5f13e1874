/*
 * Routes values from many unrelated flows through one FlowCollector whose integer kind picks the
 * branch that handles each emission. The branches cover: preference and status reads,
 * playback-completion detection, history grouping, song filtering, ripple, focus and press
 * tracking, offset animation and paging. Each branch casts owner and payload to the types it
 * expects, so the constructor arguments must match the kind, or the first emit fails with a
 * ClassCastException. Many branches forward a transformed value to a downstream collector held in
 * owner or payload. Others mutate holders that persist across emissions, such as Ref objects,
 * MutableState and interaction lists, so one instance serves one collection.
 */
package app.settings

import android.content.Context
import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import animation.OffsetAnimator
import app.cast.PlaybackTracker
import app.artist.ContentFilterCache
import app.artist.readPreference
import app.artist.getDataStore as settingsDataStore
import app.corpus.SortComparator
import app.db.entities.PlayEventWithSong
import app.db.entities.SongItem
import app.settings.PreferenceKeys
import app.prefs.ChipFilter
import app.prefs.DateItem
import app.prefs.DownloadViewModel
import app.prefs.EmitContinuationT1
import app.prefs.FlowBase
import app.prefs.HistoryDateRange
import app.prefs.PagingState
import app.prefs.PreferenceSyncSuspendLambda
import app.prefs.WeekGroup
import app.prefs.findRippleContainer
import app.prefs.parseMediaList
import app.status.StatusKey
import app.status.StatusSeenStore
import app.state.ApkInstallCallback
import app.update.ApkInstallEvent
import indication.InteractionFlagsHolder
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import material.FocusTrackingNode
import material.PressTrackingNode
import motion.AnimateOffsetTask
import node.invalidateDraw
import node.invalidateNode
import offset.OffsetInteractionMapper
import ripple.PressRippleNode
import ripple.RippleHandler
import statelayer.InteractionStateLayer

import com.talvito.ellavan.utils.ContentFilterState

import org.dalratia.sender_sdk.PlaybackState

/**
 * Flow collector shared by several flows; [kind] selects the behaviour,
 * [owner] and [payload] carry the state that behaviour needs.
 */
class SettingsRepository(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds kind 12, which runs action on each value and then forwards the same value to
     * collector.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(12, collector, action)

    /** Emits [SharingCommand.START] once, the first time there is a subscriber. */
    suspend fun emitStart(count: Int) {
        // The started flag lives in owner and is never reset here, so a later positive count after
        // START emits nothing, even if the count dropped to zero in between.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val collector = payload as FlowCollector<SharingCommand>
                collector.emit(SharingCommand.START)
            }
        }
    }

    /**
     * The Long is computed on Dispatchers.IO from list and context, and is written to the payload
     * state only after withContext returns.
     */
    suspend fun updateFromList(list: List<*>) {
        val payloadState = payload as MutableState<Long>
        val context = owner as Context
        payloadState.value = withContext(
            Dispatchers.IO,
            androidx.lifecycle.q_2(list, context, null, 2) as suspend CoroutineScope.() -> Long,
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                updateFromList(value as List<*>)
            }

            1 -> {
                val state = value as PlaybackState
                val tracker = owner as PlaybackTracker
                val lastState = payload as Ref.ObjectRef<PlaybackState?>
                // The same status snapshot feeds both end checks below, so they agree on duration
                // and position.
                val duration = tracker.session.status.duration.value
                val position = tracker.session.status.position.value
                // Idle near the end of the media counts as finished.
                val isIdle = if (state == PlaybackState.IDLE) {
                    // With duration 200, the idle threshold is 200 - max(10, 20) = 180, so
                    // position 185 counts as finished. With duration 50 it is 50 - max(10, 5) =
                    // 40. A position of zero or less falls back to lastPosition.
                    val lastPosition = tracker.session.status.lastPosition
                    !(duration <= 0.0) &&
                        (if (position > 0.0) position else lastPosition) >= duration - max(10.0, duration * 0.1)
                } else {
                    false
                }
                // With duration 200, a pause at 198.5 counts as the final pause, while a pause at
                // 197 does not.
                val isFinalPause = state == PlaybackState.PAUSED && duration > 0.0 && position >= duration - 2.0
                // Requiring the previous state to be PLAYING makes this fire only on the
                // transition, so repeated IDLE or PAUSED emissions do not launch the task again.
                if (tracker.isPlaying() && lastState.element == PlaybackState.PLAYING && (isIdle || isFinalPause)) {
                    tracker.scope.launch(
                        block = PlaybackTask(tracker, null, 6) as suspend CoroutineScope.() -> Unit,
                    )
                }
                // startTime is set only on entry into PLAYING, so consecutive PLAYING emissions
                // keep the original start.
                if (state == PlaybackState.PLAYING && lastState.element != PlaybackState.PLAYING) {
                    tracker.startTime = System.currentTimeMillis()
                }
                // Updated last so that both checks above compare against the previous state, not
                // the current one.
                lastState.element = state
            }

            2 -> {
                val collector = owner as FlowCollector<Any?>
                // A key missing from the map is emitted downstream as null.
                val element = (value as Map<*, *>)[payload as String]
                collector.emit(element)
            }

            3 -> {
                val callback = value as ApkInstallEvent
                val apkInstallCallback = owner as ApkInstallCallback
                val visibilityState = apkInstallCallback.visible
                // Hidden before the callback runs. The callback is read from its state at emit
                // time, so the latest one set is invoked.
                visibilityState.value = false
                val callbackFunction = (payload as MutableState<(ApkInstallEvent) -> Unit>).value
                callbackFunction.invoke(callback)
            }

            4 -> {
                val interaction = value as Interaction
                val holder = payload as InteractionFlagsHolder
                val interactions = owner as MutableObjectList<Interaction>
                // Each end interaction removes its matching start interaction. Interactions of
                // other types leave the list unchanged.
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // Bit flags: 1 focused, 2 hovered, 4 pressed.
                var flags = 0
                // Flags are rebuilt from the whole active list on every emit; for example, hovered
                // and pressed give 2 or 4 = 6.
                interactions.forEach { active ->
                    when (active) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                holder.flags.update(flags)
            }

            5 -> {
                val it = payload as HistoryDateRange
                val collector = owner as FlowCollector<Any?>
                // Bucket order: same day, one day ago, on or after weekStart, on or after
                // monthStart, else the first day of the event's month. An event older than
                // monthStart on the 18th of a month groups under the 1st of that month.
                val groupedResult = (value as List<PlayEventWithSong>)
                    .groupBy { item ->
                        val date = item.event.timestamp.toLocalDate()
                        // Positive when the event date is before today; an event from yesterday
                        // gives 1.
                        val daysAgoInt = ChronoUnit.DAYS.between(date, it.today).toInt()
                        when {
                            daysAgoInt == 0 -> EmitContinuationT1
                            daysAgoInt == 1 -> ChipFilter
                            date >= it.weekStart -> WeekGroup
                            date >= it.monthStart -> FlowBase
                            else -> DateItem(date.withDayOfMonth(1))
                        }
                    }
                    .toSortedMap(SortComparator(it, 14))
                    .mapValues { (_, groupSongs) -> groupSongs.distinctBy { song -> song.song.song.id } }
                collector.emit(groupedResult)
            }

            6 -> {
                val collector = owner as FlowCollector<Any?>
                val songs = value as List<SongItem>
                val viewModel = payload as DownloadViewModel
                val filterEnabled: Boolean =
                    readPreference(settingsDataStore(viewModel.context), PreferenceKeys.SongFilterKey, false)
                val filterState = ContentFilterState.state.value
                val orderedArtistList = ContentFilterCache.refreshAndFilter(viewModel.database, filterState)
                // Ids of the artists the filter allows; the filtering below checks against this
                // set.
                val finalChecks = orderedArtistList.map { artist -> artist.id }.toSet()
                val filteredFinal =
                    androidx.glance.appwidget.protobuf.c1_2.G(songs, filterEnabled) as Iterable<SongItem>
                // Keep songs by at least one allowed artist, or all songs when no artist is allowed.
                val pageLabels = filteredFinal.filter { pageSong ->
                    val artistIds = pageSong.artists.map { artistRef -> artistRef.id }
                    // With allowed ids {a, b}, a song by [c, a] is kept and a song by [c] is
                    // dropped.
                    finalChecks.isEmpty() || artistIds.any { token -> finalChecks.contains(token) }
                }
                // May emit an empty list; nothing here suppresses it.
                collector.emit(pageLabels)
            }

            7 -> {
                val collector = owner as FlowCollector<Any?>
                val keyConfig = payload as StatusKey
                // Reads the entry under the status key from the preferences snapshot and parses it
                // before forwarding.
                val listResult = parseMediaList((value as Preferences)[keyConfig.key])
                collector.emit(listResult)
            }

            8 -> {
                val collector = owner as FlowCollector<Any?>
                val seenStore = payload as StatusSeenStore
                val setResult = (value as Preferences)[seenStore.key]
                // An absent key becomes an empty set, so downstream never receives null.
                val finalSet = setResult ?: emptySet()
                collector.emit(finalSet)
            }

            9 -> {
                // Any exception thrown by the downstream collector is stored in the payload ref
                // and then rethrown, so the caller can later tell a downstream failure from its
                // own.
                try {
                    val collector = owner as FlowCollector<Any?>
                    collector.emit(value)
                } catch (throwable: Throwable) {
                    (payload as Ref.ObjectRef<Throwable>).element = throwable
                    throw throwable
                }
            }

            10 -> {
                // Skips the first value, then forwards the rest.
                val skipped = owner as Ref.IntRef
                // The counter stops at 1 once the first value is dropped, so it never grows past
                // that.
                if (skipped.element >= 1) {
                    val collector = payload as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }

            11 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate.invoke(value)) {
                    val collector = payload as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    // The first value failing the predicate is not forwarded. The exception
                    // carries this collector, so the surrounding collection can identify which
                    // collector aborted it.
                    throw AbortFlowException(this)
                }
            }

            12 -> {
                val collector = owner as FlowCollector<Any?>
                val action = payload as suspend (Any?) -> Unit
                // If action throws, the value is not forwarded.
                action.invoke(value)
                collector.emit(value)
            }

            13 -> {
                // The value must be a Number; it is truncated to Int before the start check.
                emitStart((value as Number).toInt())
            }

            14 -> {
                val target = value as Offset
                val animator = owner as OffsetAnimator
                val current = animator.currentValue() as Offset
                // Only a change in y animates. A target of (5, 10) from (0, 10) snaps instead of
                // animating.
                if (current.isSpecified && target.isSpecified && current.y != target.y) {
                    (payload as CoroutineScope).launch(
                        block = AnimateOffsetTask(animator, target, null, 3) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    // Also used when either offset is unspecified, so no animation ever starts
                    // from or toward an unspecified value.
                    animator.snapTo(target)
                }
            }

            15 -> {
                val interaction = value as Interaction
                val handler = owner as RippleHandler
                when (interaction) {
                    is PressInteraction.Press -> {
                        // The ripple container is looked up on the first press and cached on the
                        // handler for later presses.
                        var container = handler.container
                        if (container == null) {
                            container = findRippleContainer(handler.view)
                            handler.container = container
                        }
                        val hostView = container.getRippleHostView(handler)
                        // Color and pressed alpha are read at press time, so a later change does
                        // not affect a ripple already added.
                        hostView.addRipple(
                            interaction,
                            handler.bounded,
                            handler.rippleSize,
                            handler.rippleRadius,
                            handler.color.value.value,
                            handler.rippleAlpha.value.pressedAlpha,
                            handler.onInvalidate,
                        )
                        // Stored so that Release or Cancel removes the ripple from this host. An
                        // end event arriving with no stored host is ignored.
                        handler.rippleHostView.value = hostView
                    }
                    is PressInteraction.Release -> handler.rippleHostView.value?.removeRipple()
                    is PressInteraction.Cancel -> handler.rippleHostView.value?.removeRipple()
                    else -> handler.stateLayer.handleInteraction(interaction, payload as CoroutineScope)
                }
            }

            // Every press, release or cancel goes to the ripple path, and only other interactions
            // reach the state layer.
            16 -> {
                val interaction = value as Interaction
                val rippleNode = owner as PressRippleNode
                if (interaction is PressInteraction) {
                    // Interactions that arrive before the node has a valid size are queued in
                    // pendingInteractions rather than dropped.
                    if (rippleNode.hasValidSize) {
                        rippleNode.addRipple(interaction)
                    } else {
                        rippleNode.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = payload as CoroutineScope
                    var stateLayer = rippleNode.stateLayer
                    // The state layer is created on the first non-press interaction, and the draw
                    // is invalidated when it appears.
                    if (stateLayer == null) {
                        stateLayer = InteractionStateLayer(rippleNode.bounded, rippleNode.rippleAlpha)
                        invalidateDraw(rippleNode)
                        rippleNode.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, scope)
                }
            }

            17 -> {
                val interaction = value as Interaction
                val focusInteractions = owner as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) {
                    focusInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    focusInteractions.remove(interaction.focus)
                }
                // Focused while any Focus remains unmatched by an Unfocus.
                val isFocused = !focusInteractions.isEmpty()
                val focusNode = payload as FocusTrackingNode
                // onFocusChanged runs only when the focused value actually flips, not on every
                // interaction.
                if (isFocused != focusNode.focused) {
                    focusNode.focused = isFocused
                    focusNode.onFocusChanged()
                }
            }

            18 -> {
                val interaction = value as Interaction
                val pressCount = owner as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                }
                // Overlapping presses keep the node pressed: two Press events followed by one
                // Release leave the count at 1.
                val isPressed = pressCount.element > 0
                val pressNode = payload as PressTrackingNode
                // Invalidates only on a change, so repeated events with the same result cost no
                // redraw.
                if (pressNode.pressed != isPressed) {
                    pressNode.pressed = isPressed
                    invalidateNode(pressNode)
                }
            }

            19 -> {
                val collector = owner as FlowCollector<Any?>
                val suggestionList = value as Set<String>
                val stringsArray = payload as Array<String>
                // Matching ignores case but keeps the payload's spelling: payload ["Rock"] with
                // suggestions {"rock"} gives {"Rock"}.
                val collectedSet = buildSet {
                    for (string in stringsArray) {
                        for (other in suggestionList) {
                            if (string.equals(other, ignoreCase = true)) {
                                add(string)
                            }
                        }
                    }
                }
                // When nothing matches, no value is emitted at all, rather than an empty set.
                if (collectedSet.isNotEmpty()) {
                    collector.emit(collectedSet)
                }
            }

            20 -> {
                val mapper = payload as OffsetInteractionMapper
                val pressMap = mapper.pressMap
                val collector = owner as FlowCollector<Any?>
                val interaction = value as Interaction
                // Presses are re-emitted shifted by the mapper's offset; their release or cancel follows the shifted press.
                var mapped: Interaction = interaction
                if (interaction is PressInteraction.Press) {
                    // A press at (30, 40) with a mapper offset of (10, 5) becomes a press at (20,
                    // 35).
                    val shifted = PressInteraction.Press(interaction.pressPosition - mapper.offset)
                    pressMap[interaction] = shifted
                    mapped = shifted
                } else if (interaction is PressInteraction.Cancel) {
                    // A release or cancel whose press is not in the map is forwarded unchanged.
                    val press = pressMap.remove(interaction.press)
                    if (press != null) {
                        mapped = PressInteraction.Cancel(press)
                    }
                } else if (interaction is PressInteraction.Release) {
                    val press = pressMap.remove(interaction.press)
                    if (press != null) {
                        mapped = PressInteraction.Release(press)
                    }
                }
                collector.emit(mapped)
            }

            else -> {
                // Handles every kind not matched above. With 20 items, a last visible index of 15
                // or more triggers a load. Lists shorter than 5 never trigger one.
                val lastVisibleIndex = value as Int?
                val supportedTypes = payload as MutableState<List<*>>
                // Loads the next page once the last five items come into view.
                if (supportedTypes.value.size >= 5 && lastVisibleIndex != null &&
                    lastVisibleIndex >= supportedTypes.value.size - 5
                ) {
                    val viewModelOwner = owner as PagingState
                    val viewModelLoading = viewModelOwner.isLoadingMore
                    // Skipped while a load is in progress. A null continuation means there is no
                    // further page to request.
                    if (!viewModelLoading.value) {
                        val viewModelKey = viewModelOwner.continuation
                        if (viewModelKey != null) {
                            val viewModelJobState = viewModelOwner.loadMoreJob
                            if (viewModelJobState != null) {
                                // Any previous load job is cancelled before a new one starts.
                                viewModelJobState.cancel(null)
                            }
                            // Loading is set before the launch, so emissions arriving while the
                            // job runs do not start another load.
                            viewModelLoading.value = true
                            viewModelOwner.viewModelScope.launch(
                                Dispatchers.IO,
                                block = PreferenceSyncSuspendLambda(viewModelKey, viewModelOwner, null)
                                    as suspend CoroutineScope.() -> Unit,
                            )
                        }
                    }
                }
            }
        }
    }
}
