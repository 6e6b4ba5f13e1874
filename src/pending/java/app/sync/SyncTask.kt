/*
 * Runs one of four suspending routines selected by kind: notifying an observer of a pointer's down
 * and up, repeating a gesture block until its context ends, yielding a source's values into a
 * sequence, and waiting for a press to end as released, completed or canceled. Each constructor
 * fixes the kind and where its arguments go, and invoke casts the receiver to the scope that
 * routine needs.
 */
package app.sync

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import gestures.PressCanceled
import gestures.PressCompleted
import gestures.PressReleased
import gestures.ValueSource
import gestures.awaitFirstDown
import gestures.awaitPointersUp
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

class SyncTask private constructor(
        private val kind: Int,
        private val argument: Any?,
        private val target: Any?
) : suspend (Any?) -> Unit {

    constructor(block: suspend AwaitPointerEventScope.() -> Unit, context: CoroutineContext) : this(1, context, block)

    constructor(pass: PointerEventPass, result: Ref.ObjectRef<Any?>) : this(3, pass, result)

    /**
     * The argument stays null, so only kinds 0 and 2 work through this constructor; kinds 1 and 3
     * need the ones above.
     */
    constructor(target: Any?, kind: Int) : this(kind, null, target)

    @Suppress("UNCHECKED_CAST", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> (receiver as AwaitPointerEventScope).trackPress(target as PressObserver)
            1 -> (receiver as AwaitPointerEventScope).repeatGestures(
                    argument as CoroutineContext,
                    target as suspend AwaitPointerEventScope.() -> Unit
            )
            2 -> (receiver as SequenceScope<Any?>).yieldValues(target as ValueSource)
            else -> (receiver as AwaitPointerEventScope).awaitLongPress(
                    argument as PointerEventPass,
                    target as Ref.ObjectRef<Any?>
            )
        }
    }

    /**
     * onUp fires once the first pointer's change is missing from an event or no longer pressed,
     * whichever comes first.
     */
    private suspend fun AwaitPointerEventScope.trackPress(observer: PressObserver) {
        val down = awaitFirstDown()
        observer.onDown()
        // Wait until the pointer that went down is no longer pressed.
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { it.id == down.id && it.pressed })
        observer.onUp()
    }

    private suspend fun AwaitPointerEventScope.repeatGestures(
            context: CoroutineContext,
            block: suspend AwaitPointerEventScope.() -> Unit
    ) {
        // Each pass waits for every pointer to lift, so a new gesture cannot start mid-touch.
        while (context.isActive) {
            try {
                block()
                awaitPointersUp(PointerEventPass.Final)
            } catch (e: CancellationException) {
                // Cancellation of the enclosing context ends the loop, while one that only ended
                // the block leads into the next gesture.
                if (!context.isActive) throw e
                // A cancelled gesture still waits for the pointers to lift before the next one starts.
                awaitPointersUp(PointerEventPass.Final)
            }
        }
    }

    private suspend fun SequenceScope<Any?>.yieldValues(source: ValueSource) {
        // Yields values until the source runs out.
        while (true) {
            // A null result ends the sequence, so null is never yielded.
            val next = source.invoke() ?: return
            yield(next)
        }
    }

    private suspend fun AwaitPointerEventScope.awaitLongPress(
            pass: PointerEventPass,
            result: Ref.ObjectRef<Any?>
    ) {
        while (true) {
            val event = awaitPointerEvent(pass)
            val changes = event.changes
            // Release is checked first, so a final up counts as released even if consumed; the
            // released result carries the first change.
            if (changes.all { it.changedToUp() }) {
                result.element = PressReleased(changes[0])
                return
            }
            if (event.classification == 2) {
                result.element = PressCompleted
                return
            }
            // A consumed change or one outside the bounds plus extended touch padding cancels the
            // press during the chosen pass.
            if (changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                result.element = PressCanceled
                return
            }
            // Another handler may consume the event in the final pass.
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                result.element = PressCanceled
                return
            }
        }
    }

}
