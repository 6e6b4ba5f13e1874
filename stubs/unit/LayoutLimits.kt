// androidx.compose.ui.unit.Constraints (LayoutLimits; packed = its raw long, maxHeight of a raw long) and IntSize (PixelSize)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import lowered.Fm

typealias LayoutLimits = Constraints
typealias PixelSize = IntSize

/** The raw long of the constraints. */
val Constraints.packed: Long get() = value

/** The maximum height of constraints given as their raw long. */
fun Constraints.Companion.maxHeight(packed: Long): Int = Fm.box(Constraints::class.java, packed).maxHeight
