/*
 * A two-argument function object that, when invoked with a composer and an Int, passes its held
 * arguments to ScaleVisibility or ScaleVisibilityItem, as variant selects.
 */
package app.ui.scale

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
class ScaleContentLambda(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val shape: DismissAction,
    private val style: ExitStyle,
    private val label: String,
    private val colors: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int
) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The lowest bit of changed is forced on before v_2.U, so changed = 6 passes 7, and 7
        // stays 7.
        val flags = v_2.U(changed or 1)
        // Only variant 0 selects ScaleVisibility; every other value selects ScaleVisibilityItem,
        // and both receive defaults.
        when (variant) {
            0 -> ScaleVisibility(enabled, modifier, shape, style, label, colors, composer, flags, defaults)
            else -> ScaleVisibilityItem(enabled, modifier, shape, style, label, colors, composer, flags, defaults)
        }
        return Unit
    }
}
