/*
 * Draws a row with a drag handle icon followed by a switch. Neither control changes state itself;
 * both report user actions through the LambdaDispatcher parameter. The caller therefore owns the
 * enabled flag and must pass the updated value back in before the row changes.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.input.LambdaDispatcher
import app.flow.BoundsCheckStrategy
import app.flow.DragState

@Composable
fun ReorderHandleContent(
    dragState: DragState,
    listState: HapticFeedback,
    dragKey: LambdaDispatcher,
    enabled: Boolean,
    direction: LanguageOption,
    ownerState: MutableState<Enum<*>>,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.drag_handle),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier =
                with(dragState) {
                    // dragGesture is resolved inside the DragState scope opened by
                    // with(dragState). A long-press haptic marks the start of a drag, and on
                    // release ownerState is passed to dragKey.dispatch.
                    Modifier.size(24.dp).dragGesture(
                        dragKey =
                            BoundsCheckStrategy.Default,
                        onDragStarted = {
                            listState.performHapticFeedback(HapticFeedbackType.LongPress)
                        },
                        onDragStopped = {
                            dragKey.dispatch(ownerState)
                        },
                    )
                },
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The switch is controlled: checked comes from enabled, so a tap only dispatches
        // direction, the requested checked value and ownerState. The switch does not move until
        // the caller recomposes with a new enabled value.
        Switch(
            checked = enabled,
            onCheckedChange = { checked ->
                dragKey.dispatch(direction, checked, ownerState)
            },
            // Thumb icon reflects the current checked state
            thumbContent = {
                Icon(
                    imageVector = if (enabled) Icons.Filled.Check else Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                )
            },
        )
    }
}
