/*
 * Builds a composed modifier that adds a pointer-input handler and a disposable effect, both
 * sharing remembered drag state. The drag start and a started flag are created once per
 * composition and passed to the effect callback and to the pointer block. As a result, gesture
 * handling and disposal act on the same state. The pointer block is remembered against its inputs,
 * so a new block instance is created only when one of them changes.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import app.interaction.DragStart

class ComposedSearchModifier(
    val key: Any?,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val config: FilterCallback,
    val onResult: (Any?) -> Unit,
    val content: (Any?, Any?) -> Unit
) {
    @Composable
    operator fun invoke(receiver: Modifier): Modifier {
        val scope = rememberCoroutineScope()
        val dragStart = remember { mutableStateOf<DragStart?>(null) }
        val dragStartedFlag = remember { mutableStateOf(false) }
        // The effect callback is rebuilt only when scope or onClick changes. DisposableEffect
        // reruns it when key changes, disposing the previous run first.
        val disposeEffect = remember(scope, null, onClick) {
            ItemCallback(onClick, dragStartedFlag, dragStart, scope)
        }
        DisposableEffect(key, disposeEffect)
        val pointerBlock = remember<suspend PointerInputScope.() -> Unit>(
            enabled,
            config,
            scope,
            null,
            onResult,
            onClick,
            content
        ) {
            {
                loadOverlayItems(
                    this,
                    enabled,
                    config,
                    content,
                    onResult,
                    dragStartedFlag,
                    scope,
                    dragStart,
                    onClick
                )
            }
        }
        // key and enabled are the restart keys, so toggling enabled restarts the gesture
        // coroutine.
        val result = receiver.pointerInput(key, enabled, pointerBlock)
        return result
    }
}
