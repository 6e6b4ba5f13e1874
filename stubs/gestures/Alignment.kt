// androidx.compose.foundation.gestures.TapGestureDetectorKt (detectTapGestures) under a made-up name, called from Java.
@file:Suppress("UNCHECKED_CAST")
package gestures

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Alignment {
    /**
     * scope.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap), run with the Java caller's [continuation]
     * (COROUTINE_SUSPENDED while it waits); defaults bits 1, 2, 4, 8 = that argument left out.
     */
    @JvmStatic fun runPointerScope(scope: PointerInputScope, onDoubleTap: Function1<*, *>?, onLongPress: Function1<*, *>?, onPress: Function3<*, *, *, *>?, onTap: Function1<*, *>?, continuation: Continuation<*>, defaults: Int): Any? {
        val block: suspend () -> Unit = {
            scope.detectTapGestures(
                onDoubleTap = if (defaults and 1 != 0) null else onDoubleTap as ((Offset) -> Unit)?,
                onLongPress = if (defaults and 2 != 0) null else onLongPress as ((Offset) -> Unit)?,
                onPress = if (defaults and 4 != 0 || onPress == null) ({}) else onPress as suspend PressGestureScope.(Offset) -> Unit,
                onTap = if (defaults and 8 != 0) null else onTap as ((Offset) -> Unit)?,
            )
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
