// R8 outlines of the app's lowered composables (n1.r_2), handing on to androidx.compose.ui.res.stringResource,
// foundation.layout Spacer / Modifier.height: e = a replace group around stringResource(id); v = an empty replace
// group; n = a Spacer of modifier.height(dp), then stringResource(id); u = a focus state written to a state;
// d = the IllegalStateException a caller throws.
package n1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lowered.Fm

object r_2 {
    /** startReplaceGroup(key); stringResource(id); then the group's end (`p(isNode)`: endNode or endReplaceGroup). */
    @JvmStatic fun e(composer: Composer, key: Int, id: Int, inner: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = Fm.get(inner) { stringResource(id) }
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return text
    }

    @JvmStatic fun v(composer: Composer, key: Int, composer2: Composer, value: Boolean): Boolean {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return value
    }

    /** Spacer(modifier.height(dp)); then stringResource(id). */
    @JvmStatic fun n(modifier: Modifier, height: Float, composer: Composer, id: Int, inner: Composer): String {
        Fm.run(composer) { Spacer(modifier.height(height.dp)) }
        return Fm.get(inner) { stringResource(id) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun u(focusState: FocusState, state: Any?) {
        (state as MutableState<Any?>).value = focusState.isFocused
    }

    @JvmStatic fun d(message: String): IllegalStateException = IllegalStateException(message)
}
