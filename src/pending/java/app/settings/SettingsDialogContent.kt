/*
 * Lays out three dialog buttons in a row: reset at the start, with cancel and OK pushed to the
 * end. Each click handler is an object kept across recompositions by remember and rebuilt only
 * when its listed keys change.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

@Composable
fun RowScope.SettingsDialogContent(
    size: Float,
    state: MutableState<Boolean>,
    onClick: (Float) -> Unit,
    scrollState: FloatState
) {
    // This is remembered without keys, so the handler keeps the scrollState from the first
    // composition.
    TextButton(
        onClick = remember { ActionRunnerOne(scrollState, 0) }
    ) {
        Text(text = stringResource(R.string.reset))
    }
    // weight(1f) takes all the leftover width, which pushes the next two buttons to the end of the
    // row.
    Spacer(modifier = Modifier.weight(1f))
    // This is rebuilt when size or state changes, but a new scrollState alone does not rebuild it.
    TextButton(
        onClick = remember(size, state) { ResetFlagAction(size, scrollState, state, 1) }
    ) {
        Text(text = stringResource(android.R.string.cancel))
    }
    // This is rebuilt when onClick or state changes, so the latest onClick is the one captured.
    TextButton(
        onClick = remember(onClick, state) { ActionRunner(3, onClick, scrollState, state) }
    ) {
        Text(text = stringResource(android.R.string.ok))
    }
}
