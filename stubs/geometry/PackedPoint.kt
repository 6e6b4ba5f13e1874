// androidx.compose.ui.geometry.Offset (a tap's position, boxed) read as its raw long, under a made-up name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package geometry

import androidx.compose.ui.geometry.Offset

object PackedPoint {
    /** The offset's raw long: x's float bits high, y's low. */
    @JvmStatic fun packedValue(point: Any?): Long = (point as Offset).packedValue
}
