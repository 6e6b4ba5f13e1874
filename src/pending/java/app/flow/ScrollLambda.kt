/*
 * A one-argument function chosen by kind. Kind 0 receives an Offset, launches a PagerEffectLambda
 * with the pager controller and two states, then passes the offset to the callback. Any other kind
 * attaches a popup view to its window manager, applies its parameters, and returns an i0_2 built
 * from the popup.
 */
package app.flow

import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m0_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import effects.PagerEffectLambda
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import popup.PopupLayout
import popup.PopupProperties

@Suppress("UNCHECKED_CAST")
class ScrollLambda(
    private val first: Any?,
    private val callback: Function<*>,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The effect is launched without waiting, so the callback gets the offset before
                // the effect has necessarily run.
                val offset = arg as Offset
                (first as CoroutineScope).launch(
                    block = PagerEffectLambda(
                        second as PagerController,
                        third as MutableState<*>,
                        fourth as MutableState<*>,
                        14
                    )
                )
                (callback as Function1<Offset, Any?>).invoke(offset)
                return Unit
            }

            else -> {
                // The argument is only cast as a type check; its value is unused.
                arg as m0_2
                val popup = first as PopupLayout
                // Attach the popup window, then apply its current parameters.
                popup.windowManager.addView(popup, popup.params)
                popup.updateParameters(
                    callback as Function0<*>,
                    second as PopupProperties,
                    third as String,
                    fourth as LayoutDirection
                )
                return i0_2(popup, 11)
            }
        }
    }
}
