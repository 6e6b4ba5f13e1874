// R8 outlines of the app's lowered composables (n1.r_2), handing on to androidx.compose.ui.res.stringResource,
// foundation.layout Spacer / Modifier.height: e = a replace group around stringResource(id); n = a Spacer of
// modifier.height(dp), then stringResource(id); d = the IllegalStateException a caller throws.
package n1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

    /** Spacer(modifier.height(dp)); then stringResource(id). */
    @JvmStatic fun n(modifier: Modifier, height: Float, composer: Composer, id: Int, inner: Composer): String {
        Fm.run(composer) { Spacer(modifier.height(height.dp)) }
        return Fm.get(inner) { stringResource(id) }
    }

    @JvmStatic fun d(message: String): IllegalStateException = IllegalStateException(message)
}
