/*
 * Implements one FlowCollector whose emit runs one of five behaviours, selected by kind: ending or
 * starting an input session on a focus flag, a latest-wins relaunch of a transform block, a
 * one-time device fetch, press/hover/focus counting for a highlight node, and reporting which
 * named versions changed. The public constructor always sets kind 2; other kinds come through the
 * primary constructor, whose untyped fields are recast differently in each branch. Branches 1, 3
 * and the last keep their state in Ref holders passed in, so successive emissions share it.
 */
package app.sync

import android.content.Context
import config.Request
import device.Repository
import device.loadDeviceInfo
import flows.LatestTransformBlock
import flows.LatestTransformFlow
import flows.ScopeCancelledException
import indication.HighlightNode
import input.ImeSettings
import input.InputService
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEntered
import interaction.HoverExited
import interaction.InteractionEvent
import interaction.PressAborted
import interaction.PressBegan
import interaction.PressEnded
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.reportError
import nodes.requestRedraw
import results.ResultEvent
import screen.ResultListener
import selection.SelectionManager
import state.LoadedState

class ScopedFlowCollector(
        private val context: Any?,
        private val repository: Any?,
        private val request: Any?,
        private val callbacks: Any?,
        private val kind: Int
) : FlowCollector<Any?> {

    constructor(
            context: Context,
            scope: CoroutineScope,
            repository: Repository,
            request: Request,
            callbacks: ResultListener
    ) : this(context, repository, request, callbacks, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val focused = value as Boolean
                val manager = request as SelectionManager
                val state = context as InputFieldState
                // The session starts only when the emitted value is true and the field itself
                // still has focus; any other combination ends the session.
                if (focused && state.hasFocus) {
                    startInputSession(
                            repository as InputService,
                            state,
                            manager.value,
                            callbacks as ImeSettings,
                            manager.offsetMap
                    )
                } else {
                    endInputSession(state)
                }
            }
            1 -> {
                // Latest-wins: the previous job is cancelled and joined before the next launch, so
                // at most one block runs and the old one has finished before the new one starts.
                val previousJob = context as Ref.ObjectRef<Job?>
                val job = previousJob.element
                if (job != null) {
                    job.cancel(ScopeCancelledException("Child of the scoped flow was cancelled"))
                    job.join()
                }
                val block = LatestTransformBlock(
                        request as LatestTransformFlow,
                        callbacks as FlowCollector<Any?>,
                        value,
                        null
                )
                // UNDISPATCHED runs the block at once in the caller until its first suspension,
                // before the job is stored for the next emission to cancel.
                previousJob.element = (repository as CoroutineScope).launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = block as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> fetchResult(value as LoadedState?)
            3 -> {
                val interaction = value as InteractionEvent
                // The counters record how many presses, hovers and focuses are active, and each
                // flag is true while its count is above zero; for example two PressBegan then one
                // PressEnded leave 1, so pressed stays true.
                val focusCount = request as Ref.IntRef
                val hoverCount = repository as Ref.IntRef
                val pressCount = context as Ref.IntRef
                when (interaction) {
                    is PressBegan -> pressCount.element++
                    is PressEnded -> pressCount.element--
                    is PressAborted -> pressCount.element--
                    is HoverEntered -> hoverCount.element++
                    is HoverExited -> hoverCount.element--
                    is FocusGained -> focusCount.element++
                    is FocusLost -> focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = callbacks as HighlightNode
                // Collecting changes first means one redraw covers several flag changes, and no
                // redraw is requested when nothing changed.
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                if (changed) {
                    requestRedraw(node)
                }
            }
            else -> emitChangedKeys(value as IntArray)
        }
    }

    /**
     * Fetches only when no loaded state was emitted. A failed fetch is reported rather than
     * rethrown, and a successful null result posts nothing.
     */
    suspend fun fetchResult(loaded: LoadedState?) {
        if (loaded != null) return
        val deviceInfo = loadDeviceInfo(context as Context)
        val repo = repository as Repository
        val req = request as Request
        val result = runCatching { repo.fetch(req.key, req.name, deviceInfo) }
        val listener = callbacks as ResultListener
        result.onSuccess { fetched ->
            if (fetched != null) {
                listener.post(ResultEvent(fetched, 1))
            }
        }
        result.exceptionOrNull()?.let { reportError(null, it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitChangedKeys(versions: IntArray) {
        val names = request as Array<String>
        val collector = repository as FlowCollector<Any?>
        val previous = context as Ref.ObjectRef<IntArray?>
        if (previous.element == null) {
            // First emission reports every name.
            collector.emit(names.toSet())
        } else {
            val ids = callbacks as IntArray
            val changed = ArrayList<String>()
            for ((index, name) in names.withIndex()) {
                val last = checkNotNull(previous.element)
                val id = ids[index]
                if (last[id] != versions[id]) {
                    changed.add(name)
                }
            }
            if (changed.isNotEmpty()) {
                collector.emit(changed.toSet())
            }
        }
        previous.element = versions
    }

}
