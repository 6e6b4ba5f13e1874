// n2.w_2 -> androidx.compose.ui.layout.LayoutCoordinates
package n2

typealias w_2 = androidx.compose.ui.layout.LayoutCoordinates

/** j() = isAttached. */
fun androidx.compose.ui.layout.LayoutCoordinates.j(): Boolean = isAttached

/** k(values) = transformToScreen(Matrix(values)). */
fun androidx.compose.ui.layout.LayoutCoordinates.k(values: FloatArray) = transformToScreen(androidx.compose.ui.graphics.Matrix(values))
