// n3.Constraints -> androidx.compose.ui.unit.Constraints (maxWidth / maxHeight of the lowered long)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n3

import androidx.compose.ui.unit.Constraints as RealConstraints

object Constraints {
    private fun c(v: Long) = RealConstraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, v) as RealConstraints

    @JvmStatic fun maxWidth(constraints: Long): Int = c(constraints).maxWidth

    @JvmStatic fun maxHeight(constraints: Long): Int = c(constraints).maxHeight
}
