/*
 * A two-argument function object that holds the arguments for ScaleVisibilityContent. When invoked
 * with a composer and an Int, it calls that function with them and a fixed flags value, then
 * returns Unit.
 */
package app.ui.scale

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
class ContentLambda(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val shape: DismissAction,
    private val style: ExitStyle,
    private val label: String,
    private val colors: ComposableLambda,
    changed: Int
) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be a Composer and the second a Number, or a ClassCastException
        // is thrown.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The change flags are fixed; the constructor's value is not kept.
        val flags = v_2.U(1600519)
        ScaleVisibilityContent(enabled, modifier, shape, style, label, colors, composer, flags)
        return Unit
    }
}
