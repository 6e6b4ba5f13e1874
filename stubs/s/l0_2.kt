// s.l0_2 -> the offset lambdas of androidx.compose.animation.EnterExitTransitionKt's slideInHorizontally (kind 0),
// slideInVertically (1), slideOutHorizontally (2) and slideOutVertically (3): the caller's offset function of the
// content's width (or height) as the slide's IntOffset
package s

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
class l0_2(private val kind: Int, private val offset: Function1<*, *>) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        val distance = offset as (Int) -> Int
        return if (kind % 2 == 0) IntOffset(distance(size.width), 0) else IntOffset(0, distance(size.height))
    }
}
