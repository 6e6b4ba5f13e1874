/*
 * Holds the arguments for a w_2, and each call to invoke builds a new one and returns its
 * layoutNode, so construction waits until invoke runs.
 */
package app.ui.interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.s_2
import androidx.compose.ui.node.Owner
import m1.f_2
import app.ui.interop.w_2

class LayoutNodeFactory(
    val context: Context,
    val updateBlock: (Context) -> View,
    val compositionContext: s_2,
    val density: f_2,
    val id: Int,
    val hostView: View
) : Function0<Any> {
    override fun invoke(): Any {
        // A hostView that does not implement Owner throws ClassCastException here.
        return w_2(context, updateBlock, compositionContext, density, id, (hostView as Owner)).layoutNode
    }
}
