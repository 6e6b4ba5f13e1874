// androidx.compose.ui.input.pointer.PointerInputScope's size (IntSize) read as its raw long, under a made-up name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package pointer

import androidx.compose.ui.input.pointer.PointerInputScope

object OverlayState {
    /** The scope's size as a raw long: the width high, the height low. */
    @JvmStatic fun packedSize(scope: PointerInputScope): Long = scope.size.packedValue
}
