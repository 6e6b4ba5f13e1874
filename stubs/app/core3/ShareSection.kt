// app.core3.ShareSection -> androidx.compose.material3.Switch (show(checked, onCheckedChange, modifier, thumbContent, enabled, colors, composer, changed, default mask))
package app.core3

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Reads only mask bit 16 (enabled); unlike Switch, a set colors bit does not bring back
 * SwitchDefaults.colors().
 */
object ShareSection {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
             colors: ShareLinks, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange?.let { f -> { v: Boolean -> (f as (Boolean) -> Any?)(v); Unit } },
                modifier = modifier ?: Modifier,
                thumbContent = (thumbContent as? Function2<Composer, Int, Any?>)?.let { t -> @Composable { t(androidx.compose.runtime.currentComposer, 0) } },
                enabled = if (mask and 16 != 0) true else enabled,
                colors = colors.colors(),
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
