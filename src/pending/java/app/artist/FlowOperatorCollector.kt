/*
 * Implements one FlowCollector whose emit switches on caseIndex among ten operator bodies: a
 * preference lookup with default, key-event filtering, content filtering of a list, back-gesture
 * progress, distinct-by-key, drop-while, emit-and-abort on the second value, a context-switching
 * forward, transition-gated state and interaction tracking. The slots downstream, captured and
 * extra mean different things per case and are cast unchecked on each emit, so slot types that do
 * not fit caseIndex throw ClassCastException on the first value. Secondary constructors fix the
 * case and slot order for cases 4 to 7. State kept between emissions lives in the passed Ref or
 * Compose state objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.artist

import android.view.KeyEvent
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.core3.CoreState
import app.db.entities.GlanceElement
import app.paging.Direction
import app.prefs.CategoryViewModel
import app.prefs.DatabaseHolder
import app.ui2.LaunchedTask
import com.talvito.ellavan.utils.ContentFilterConfig
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

/**
 * Collector shared by several flow operators; [caseIndex] selects which one runs.
 */
class FlowOperatorCollector(
    @JvmField val caseIndex: Int,
    @JvmField val downstream: Any?,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Drop-while case: matched must start false; values are skipped while predicate returns true,
     * and the first value it rejects flips matched so every later value passes without calling
     * predicate.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(5, downstream, matched, predicate)

    /**
     * Case 6: consumed counts the values seen, and ownershipMarker is passed to emitAbort together
     * with the second value.
     */
    constructor(
        consumed: Ref.IntRef,
        downstream: FlowCollector<Any?>,
        ownershipMarker: Any?
    ) : this(6, downstream, consumed, ownershipMarker)

    /**
     * Distinct-by-key case: starting previousKey at the NULL sentinel makes the first value always
     * pass; keys come from the keySelector of distinctFlow.
     */
    constructor(
        distinctFlow: DistinctFlowImpl<Any?>,
        previousKey: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>
    ) : this(4, downstream, distinctFlow, previousKey)

    /**
     * Case 7 reorders the slots: downstream holds emitContext, captured holds a lambda forwarding
     * to the real downstream, and extra holds threadContextElements for that context, computed
     * once here rather than per value.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext
    ) : this(7, emitContext, emitRefOf(downstream), threadContextElements(emitContext))

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                downstream as FlowCollector<Any?>
                val prefs = value as Preferences
                val key   = captured as Preferences.Key<Any?>
                val default = extra
                // A missing key and a stored null both fall back to extra; for example, an absent
                // key with default 0 emits 0.
                downstream.emit(prefs[key] ?: default)
            }

            1 -> {
                downstream as FlowCollector<Any>
                val event = value as KeyEvent
                val screen = captured as Direction
                val cfg    = extra as CategoryViewModel
                // With screen CENTER every event passes; otherwise only events whose keyCode is
                // outside sectionIds pass, so a listed code is dropped.
                if (screen == Direction.CENTER || event.keyCode !in cfg.sectionIds) {
                    downstream.emit(value)
                }
            }

            2 -> {
                downstream as FlowCollector<List<GlanceElement>>
                val elements = extra as List<GlanceElement>
                val config = value as ContentFilterConfig
                val db = (captured as DatabaseHolder).database
                val filtered = ContentFilterCache.refreshAndFilter(db, config)
                val allowedArtists = filtered.map { it.id }.toSet()
                // An empty filter result disables filtering, so all elements pass; with allowed
                // ids {3}, only elements whose entity id is 3 remain.
                val result = if (allowedArtists.isEmpty()) elements
                else elements.filter { it.entity.id in allowedArtists }
                downstream.emit(result)
            }

            3 -> {
                val e = value as BackEventCompat
                val list = (downstream as MutableState<List<*>>).value
                // Progress is recorded only when the list holds at least two entries; with one or
                // none, both states stay unchanged.
                if (list.size > 1) {
                    (captured as MutableState<Boolean>).value = true
                    (extra as MutableFloatState).floatValue = e.progress
                }
            }

            4 -> {
                downstream as FlowCollector<Any?>
                val keySelector = captured as DistinctFlowImpl<Any?>
                val previousKeyRef = extra as Ref.ObjectRef<Any?>
                val key = keySelector.keySelector(value)
                val previousKey = previousKeyRef.element
                // The identity check against NULL separates "no previous key" from a real null
                // key, so a first value whose key is null is still emitted.
                if ((previousKey === NULL) || previousKey != key) {
                    previousKeyRef.element = key
                    downstream.emit(value)
                }
            }

            5 -> {
                downstream as FlowCollector<Any?>
                captured as Ref.BooleanRef
                if (captured.element) {
                    downstream.emit(value)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val pred = extra as suspend (Any?) -> Boolean
                    if (!pred(value)) {
                        captured.element = true
                        downstream.emit(value)
                    }
                }
            }

            6 -> {
                downstream as FlowCollector<Any?>
                captured as Ref.IntRef
                captured.element++
                // From the second value on, emit it and abort the upstream flow
                if (captured.element >= 2) downstream.emitAbort(value, extra as Any)
                else downstream.emit(value)
            }

            7 -> {
                downstream as CoroutineContext
                // Runs the forwarding lambda on value inside the stored context, reusing the
                // thread-context value computed by the constructor.
                withContextUndispatched(downstream, value, extra as Any, captured as suspend (Any?) -> Unit)
            }

            // Writes false when disabled; when enabled, writes the result of extra's current
            // predicate applied to the transition's current and target states, read fresh on every
            // value.
            8 -> {
                val enabled = value as Boolean
                val holder  = captured as Transition<Any?>
                (downstream as MutableState<Boolean>).value = if (enabled)
                    (extra as MutableState<(Any?, Any?) -> Boolean>)
                        .value(holder.currentState, holder.targetState)
                else false
            }

            else -> {
                // Any caseIndex outside 0 to 8 lands here. Start interactions are appended and end
                // interactions remove their paired start, so the list holds only active ones;
                // other interaction types leave it unchanged.
                value as Interaction
                downstream as ArrayList<Interaction>
                when (value) {
                    is HoverInteraction.Enter     -> downstream.add(value)
                    is HoverInteraction.Exit      -> downstream.remove(value.enter)
                    is FocusInteraction.Focus     -> downstream.add(value)
                    is FocusInteraction.Unfocus   -> downstream.remove(value.focus)
                    is PressInteraction.Press     -> downstream.add(value)
                    is PressInteraction.Release   -> downstream.remove(value.press)
                    is PressInteraction.Cancel    -> downstream.remove(value.press)
                }
                // The newest still-active interaction, or null when none remain, goes to a new
                // LaunchedTask launched in the captured scope on every emission.
                val newState = downstream.lastOrNull()
                (captured as CoroutineScope).launch(block = LaunchedTask(extra as CoreState, newState))
            }
        }
    }
}

/**
 * Wraps downstream.emit in a suspend lambda so case 7 can call it through withContextUndispatched.
 */
private fun emitRefOf(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
