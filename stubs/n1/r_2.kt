// n1.r_2 -> androidx.compose.ui.res.StringResources_androidKt with R8-outlined group steps around it (e = a replace group holding stringResource, v = an empty replace group, n = a Spacer then stringResource, u = a focus state written to a state)
package n1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import lowered.Ui

object r_2 {
    @JvmStatic fun e(composer: Composer, key: Int, id: Int, composer2: Composer, changed: Boolean): String {
        composer.startReplaceGroup(key)
        val s = Ui.get(composer) { stringResource(id) }
        composer.endReplaceGroup()
        return s
    }

    @JvmStatic fun v(composer: Composer, key: Int, composer2: Composer, value: Boolean): Boolean {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return value
    }

    @JvmStatic fun n(modifier: Modifier, height: Float, composer: Composer, id: Int, composer2: Composer): String {
        Ui.run(composer) { Spacer(modifier.height(Dp(height))) }
        return Ui.get(composer) { stringResource(id) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun u(focusState: FocusState, state: Any?) {
        (state as MutableState<Any?>).value = focusState.isFocused
    }
}
