// androidx.compose.ui.geometry.Offset (Move; packed = its raw long)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package geometry

import androidx.compose.ui.geometry.Offset

typealias Move = Offset

/** The raw long of the offset. */
val Offset.packed: Long get() = packedValue
