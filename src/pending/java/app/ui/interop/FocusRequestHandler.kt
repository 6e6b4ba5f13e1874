/*
 * Handles a focus request for the view found through ownerView. When checkFocus is 0 and that view
 * neither is focused nor holds a focused descendant, it finds the focused node's bounds and shifts
 * them into the view's frame. It then passes them to u1.j_2.b and sets the request's b flag when
 * that call returns false. Any other value only performs the view lookup.
 */
package app.ui.interop

import android.graphics.Rect
import app.ui.interop.r_2
import u1.a_2

class FocusRequestHandler(
    val ownerView: r_2,
    val checkFocus: Int
) : Function1<a_2, Unit> {
    override fun invoke(p1: a_2) {
        when (checkFocus) {
            0 -> {
                val focusRequest = p1
                val view = q3.j_2.c(ownerView)
                if (!view.isFocused && !view.hasFocus()) {
                    val composeFocusOwner = (p2.l_2.w(ownerView) as q2.v_2).focusOwner
                    val hostView = p2.l_2.x(ownerView)
                    val compositionContext = u1.j_2.c(focusRequest.a)
                    // getLocationOnScreen fills each array with the screen x and y of that view's
                    // top-left corner.
                    val location = IntArray(2)
                    hostView.getLocationOnScreen(location)
                    val coordinates = IntArray(2)
                    view.getLocationOnScreen(coordinates)
                    val focusedNode = u1.d_2.f((composeFocusOwner as u1.p_2).c)
                    val rect = if (focusedNode != null) u1.d_2.j(focusedNode) else null
                    // Focused bounds are moved from host view coordinates into this view's coordinates
                    if (!u1.j_2.b(view, compositionContext, rect?.let {
                            // For example, a left edge of 10 with the host at screen x 100 and
                            // this view at x 40 becomes 10 + 100 − 40 = 70.
                            Rect(
                                it.a.toInt() + location[0] - coordinates[0],
                                it.b.toInt() + location[1] - coordinates[1],
                                it.c.toInt() + location[0] - coordinates[0],
                                it.d.toInt() + location[1] - coordinates[1]
                            )
                        })) {
                        focusRequest.b = true
                    }
                }
            }

            else -> {
                q3.j_2.c(ownerView)
            }
        }
    }
}
