// n3.b_2 -> androidx.compose.ui.unit.ConstraintsKt (a = Constraints(...), b = Constraints() with its $default mask, i = offset, f = constrainHeight, l = the size-too-large check), Constraints as its long
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.offset

object b_2 {
    private fun c(v: Long): Constraints = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, v) as Constraints

    @JvmStatic fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    /** Constraints(minWidth, maxWidth) with the $default mask (bits 0..3 = minWidth, maxWidth, minHeight, maxHeight). */
    @JvmStatic fun b(minWidth: Int, maxWidth: Int, mask: Int): Long = Constraints(
        if (mask and 1 != 0) 0 else minWidth,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
    ).value

    @JvmStatic fun i(constraints: Long, horizontal: Int, vertical: Int): Long = c(constraints).offset(horizontal, vertical).value

    @JvmStatic fun f(height: Int, constraints: Long): Int = c(constraints).constrainHeight(height)

    @JvmStatic fun l(size: Int) {
        throw IllegalArgumentException("Can't represent a size of $size in Constraints")
    }
}
