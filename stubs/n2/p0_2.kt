// n2.p0_2 -> androidx.compose.ui.layout.Measurable (C = measure, the Constraints as its long)
@file:JvmName("p0_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

typealias p0_2 = Measurable

fun Measurable.C(constraints: Long): Placeable =
    measure(Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, constraints) as Constraints)
