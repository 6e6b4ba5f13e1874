package app.sync

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The press half of a tap ([ScrollAnimationTask]): a press still held in [pressState] is cancelled first,
 * then a new press at [offset] is emitted on [interactionSource] and kept in [pressState].
 */
internal suspend fun emitPress(
    offset: Offset,
    pressState: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource,
) {
    pressState.value?.let { interactionSource.emit(PressInteraction.Cancel(it)) }
    val press = PressInteraction.Press(offset)
    interactionSource.emit(press)
    pressState.value = press
}

/**
 * The release half of a tap: the press kept in [pressState] ends as a release when [released] (the
 * pointer went up), else as a cancel; [pressState] is cleared. Nothing is emitted without a press.
 */
internal suspend fun emitRelease(
    pressState: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource,
    released: Boolean,
) {
    val press = pressState.value ?: return
    interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
    pressState.value = null
}
