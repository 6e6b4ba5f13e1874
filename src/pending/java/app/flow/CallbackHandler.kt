/*
 * Many small callbacks run through one function class. The constructor's kind picks a branch of
 * invoke, target and argument carry the captured values, and value is the per-call input, cast to
 * whatever that branch expects. The branches cover layout capture and placement, reorder checks,
 * touch dispatch, one-shot channel signalling, component callbacks tied to DisposableEffect
 * disposal, input session setup and teardown, frame-callback removal, lifecycle-bound content,
 * modifier updates, popup positioning and completing a future from a Deferred. If a caller pairs a
 * kind with the wrong types, invoke fails at the cast instead of ignoring the input.
 */
package app.flow

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.DispatchToViewState
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import app.callbacks.SessionCallback
import app.composables.ContentLambda
import app.flow2.ItemAxis
import app.geometry.Point
import app.graphics.BlockLayerNode
import app.graphics.SimpleLayerNode
import app.input.InputConnectionProxy
import app.layout.AppEventFlow
import app.layout.MeasuredContent
import app.layout.NodeCoordinates
import app.motion.LayerNode
import app.node.ItemAction
import app.node.NodeHolder
import app.platform.ConfigurationCallbacks
import app.platform.ContentBlock
import app.platform.FrameCallbackEntry
import app.platform.FrameDispatcher
import app.platform.InputSession
import app.platform.LifecycleOwners
import app.platform.ResourceCallbacks
import app.platform.TextInputHost
import app.platform.WrappedContent
import app.pointer.TouchDispatchFilter
import app.popup.PopupHostView
import app.popup.PositionProvider
import app.session.SessionOwner
import app.units.PackedSize
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

class CallbackHandler(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Any? {
    /**
     * Every branch returns from inside its own block. Any kind not listed, including a negative
     * one, falls to the else branch and is treated as a SimpleLayerNode placement.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Writes the coordinates' position for 0L and their size into the two states
                // captured in target and argument. Both are overwritten on every call, so readers
                // always see the latest layout.
                with(value as NodeCoordinates) {
                    (target as MutableState<Point>).value = Point(this.positionOf(0L))
                    (argument as MutableState<PackedSize>).value = PackedSize(this.size)
                    return Unit
                }
            }

            1 -> {
                // Value's item is compared with argument's item. A candidate whose key is missing
                // from reorderableKeys is rejected before any position check.
                val info2 = value as LazyItemInfo
                val info1 = argument as LazyItemInfo
                with(target as ReorderListState) {
                    if (info2.measurable.key in this.reorderableKeys) {
                        // Packed offsets keep x in the upper 32 bits and y in the lower 32 bits
                        return when (this.layoutKind) {
                            // For a grid, Bottom compares the upper 32 bits of sizeArea and End
                            // compares the lower 32 bits. For example, packed values
                            // 0x0000000500000003 and 0x0000000500000009 share the upper half 5, so
                            // Bottom yields true and End yields false.
                            LayoutKind.Grid -> when (this.orientation) {
                                ItemAxis.Bottom ->
                                    (info2.sizeArea shr 32).toInt() == (info1.sizeArea shr 32).toInt()

                                ItemAxis.End ->
                                    info2.sizeArea.toInt() == info1.sizeArea.toInt()
                            }

                            // A list accepts every reorderable key whatever its position.
                            LayoutKind.List -> true
                        }
                    } else {
                        return false
                    }
                }
            }

            2 -> {
                val event = value as MotionEvent
                with(argument as PointerInteropFilter) {
                    // Only ACTION_DOWN (actionMasked 0) sets the dispatch state. Later events in
                    // the gesture are forwarded without changing it, so the choice made at down
                    // holds until the next down.
                    if (event.actionMasked == 0) {
                        val handler = target as TouchDispatchFilter
                        handler.state =
                            if (this.onTouchEvent(event)) DispatchToViewState.Dispatching
                            else DispatchToViewState.NotDispatching
                    } else {
                        this.onTouchEvent(event)
                    }
                    return Unit
                }
            }

            3 -> {
                // compareAndSet makes the send happen at most once per flag: the first call flips
                // false to true and sends, and every later call sees true and skips. trySend never
                // suspends, so a full or closed channel simply drops the signal.
                if ((target as AtomicBoolean).compareAndSet(false, true)) {
                    (argument as Channel<Unit>).trySend(Unit)
                }
                return Unit
            }

            4 -> {
                with(value as AppEventFlow) {
                    // Places the measured content at (0, 0). The fourth argument is read from
                    // argument's C field.
                    placeAt(
                        target as MeasuredContent,
                        0,
                        0,
                        (argument as p1.v_2).C
                    )
                    return Unit
                }
            }

            5 -> {
                val context = target as Context
                val callbacks = argument as ConfigurationCallbacks
                // Registration and removal both go through applicationContext, so they target the
                // same object. The returned result removes the callbacks when the effect leaves
                // composition or its keys change.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return (value as DisposableEffectScope).onDispose {
                    context.applicationContext.unregisterComponentCallbacks(callbacks)
                }
            }

            6 -> {
                val context = target as Context
                val callbacks = argument as ResourceCallbacks
                // Follows the same register and unregister pairing as kind 5, here for
                // ResourceCallbacks.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return (value as DisposableEffectScope).onDispose {
                    context.applicationContext.unregisterComponentCallbacks(callbacks)
                }
            }

            7 -> {
                // Builds a new InputSession owned by target, whose callback wraps the host in
                // SessionCallback kind 13. The value argument is ignored.
                return InputSession(
                    target as SessionOwner,
                    SessionCallback(argument as TextInputHost, 13)
                )
            }

            8 -> {
                // Under the session's lock, this marks the session disposed, releases each live
                // connection's pending item and empties the list, so no connection is handled
                // after disposal. The host's current reference is cleared and its service stopped
                // outside the lock. The Throwable? value is not read.
                with(value as Throwable?) {
                    val observer = target as InputSession
                    synchronized(observer.lock) {
                        observer.disposed = true
                        val references = observer.connections
                        val content = references.content
                        val count = references.size
                        for (i in 0 until count) {
                            val reference = content[i] as ItemAction
                            // The reference's get() may return null. Such entries are skipped.
                            val action = reference.get() as InputConnectionProxy?
                            if (action != null) {
                                val err = action.pending
                                if (err != null) {
                                    action.release(err)
                                    // Clearing pending after release means a later pass cannot
                                    // release the same item again.
                                    action.pending = null
                                }
                            }
                        }
                        observer.connections.clear()
                    }
                    val holder = (argument as TextInputHost).holder
                    holder.current.set(null)
                    holder.service.stop()
                }
                return Unit
            }

            9 -> {
                with(value as Throwable?) {
                    // Removing the entry while holding the dispatcher's lock keeps the change
                    // consistent with any other code that guards pendingCallbacks with the same
                    // lock.
                    synchronized((target as FrameDispatcher).lock) {
                        (target as FrameDispatcher).pendingCallbacks.remove(argument as FrameCallbackEntry)
                        return Unit
                    }
                }
            }

            10 -> {
                with(value as Throwable?) {
                    // Unregisters the entry from the Choreographer held in target's b field. The
                    // value argument is ignored.
                    val choreographer =
                        (target as androidx.compose.runtime.h_2).b as Choreographer
                    choreographer.removeFrameCallback(argument as FrameCallbackEntry)
                    return Unit
                }
            }

            11 -> {
                with(value as LifecycleOwners) {
                    val coroutineFunction =
                        argument as (Any?, Any?) -> Unit
                    val component = target as WrappedContent
                    // Does nothing once the component is disposed. Otherwise lastContent is always
                    // updated first. The first call records the lifecycle and adds the component
                    // as its observer. Later calls push the new content straight through
                    // component.original.A, but only if the lifecycle is at least CREATED. While
                    // the lifecycle is INITIALIZED or DESTROYED, the content is only stored.
                    if (!component.disposed) {
                        val lifecycle = this.lifecycleOwner.lifecycle
                        component.lastContent = coroutineFunction
                        if (component.addedLifecycle == null) {
                            component.addedLifecycle = lifecycle
                            lifecycle.addObserver(component)
                        } else if (lifecycle.currentState.compareTo(
                                Lifecycle.State.CREATED
                            ) >= 0
                        ) {
                            component.original
                                .A(
                                    ContentLambda(
                                        ContentBlock(
                                            component,
                                            coroutineFunction,
                                            1
                                        ),
                                        true,
                                        1330788943
                                    )
                                )
                        }
                    }
                    return Unit
                }
            }

            12 -> {
                with(value as Modifier) {
                    (target as NodeHolder).updateModifier(this.then(argument as Modifier))
                    return Unit
                }
            }

            13 -> {
                val popup = target as PopupHostView
                // Swaps in the new provider and repositions the popup at once. The empty onDispose
                // means nothing is undone when the effect leaves.
                popup.positionProvider = argument as PositionProvider
                popup.updatePosition()
                return (value as DisposableEffectScope).onDispose {}
            }

            14 -> {
                with(value as AppEventFlow) {
                    // The animation's current value is read at placement time, so each placement
                    // pass uses the latest frame.
                    placeAt(
                        target as MeasuredContent,
                        0,
                        0,
                        (argument as LayerNode).animation.currentValue()
                    )
                    return Unit
                }
            }

            15 -> {
                with(value as Throwable?) {
                    // Completes a future from a finished Deferred. A CancellationException cancels
                    // it, any other throwable fails it, and a null cause completes it with
                    // getCompleted(). getCompleted throws if the Deferred has not completed, so
                    // this branch must only run after completion.
                    val resolver = target as CallbackToFutureAdapter.Completer<Any?>
                    if (this != null) {
                        if (this is CancellationException) {
                            resolver.setCancelled()
                        } else {
                            resolver.setException(this)
                        }
                    } else {
                        resolver.set((argument as Deferred<Any?>).getCompleted())
                    }
                    return Unit
                }
            }

            16 -> {
                with(value as AppEventFlow) {
                    // Places at (0, 0) inside a graphics layer configured by the node's
                    // layerBlock.
                    placeWithLayer(
                        target as MeasuredContent,
                        0,
                        0,
                        layerBlock = (argument as BlockLayerNode).layerBlock
                    )
                    return Unit
                }
            }

            else -> {
                with(value as AppEventFlow) {
                    // Follows the same layered placement as kind 16, here using SimpleLayerNode's
                    // block.
                    placeWithLayer(
                        target as MeasuredContent,
                        0,
                        0,
                        layerBlock = (argument as SimpleLayerNode).layerBlock
                    )
                    return Unit
                }
            }
        }
    }
}
