// w1.f0_2 -> androidx.compose.ui.graphics.Matrix (value class over a FloatArray: a = values)
package w1

import androidx.compose.ui.graphics.Matrix

typealias f0_2 = Matrix

val Matrix.a: FloatArray get() = values
