package app.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.CallbackLambda
import app.icons.ComposableIcons

/**
 * Interim stand-in for the first commit's R8-merged `ComposeSwitchLambda` (src/pending/java/app/actions/ComposeSwitchLambda.kt),
 * which compiles only whole (its other kinds wait on missing classes). It holds kind 22 alone, the trailing slot of the
 * search bar (AnimatedVisibilityContent2), and goes once the code's merged class compiles: a row that, while the search
 * is open ([third]) and the field ([first]) holds text, shows the clear button; its click is CallbackLambda kind 8,
 * `onQueryChange(false)` ([second]).
 */
@Suppress("UNCHECKED_CAST")
class ComposeSwitchLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, integer: Any?): Any? {
        check(kind == 22) { "ComposeSwitchLambda kind $kind stays in src/pending" }
        val content: @Composable () -> Unit = { ClearButton(first as TextFieldValue, second as (Any?) -> Unit, third as MutableState<*>) }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun ClearButton(textValue: TextFieldValue, onAction: (Any?) -> Unit, visible: MutableState<*>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (visible.value as Boolean && textValue.text.isNotEmpty()) {
            val onClick = remember(onAction) { CallbackLambda(8, onAction, false) }
            IconButton(onClick = onClick, content = ComposableIcons.clearButton)
        }
    }
}
