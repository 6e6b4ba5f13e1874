/*
 * Computes one of several pager values on demand, chosen by index: whether a page state is set,
 * the current layout, two main-axis offsets derived from the current item info, or the
 * orientation. Each call reads the controller afresh, so results follow its current state, and
 * when there is no current info both offset cases return 0.0f.
 */
package app.flow

import androidx.compose.foundation.gestures.Orientation
import app.prefs.FloatMath
import mapping.SongMapper
import kotlin.jvm.internal.Lambda

class PageOffsetLambda(
    val controller: PagerController,
    val index: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> controller.pageState.value != null
            1 -> controller.state.layout()
            2 -> {
                val info = controller.currentInfo()
                if (info != null) {
                    val layout = controller.state.layout()
                    val itemInfo = layout.item
                    // Main-axis half of the packed value, picked by the layout's own orientation
                    val mainAxisEnd = when (layout.orientation) {
                        Orientation.Vertical -> itemInfo.offset().toInt()
                        Orientation.Horizontal -> (itemInfo.offset() shr 32).toInt()
                    }
                    // sizeArea is a packed Long whose upper and lower 32-bit halves are split
                    // apart and rebuilt into an offset, which is then measured along the
                    // controller's orientation.
                    val startPos = info.sizeArea
                    // For example, a main-axis end of 300 and a distance of 120 give 300 - 120 - 1
                    // = 179.0.
                    val scrollValue = mainAxisEnd - SongMapper.distance(
                        FloatMath.toOffset((startPos shr 32).toInt(), startPos.toInt()),
                        controller.orientation
                    ) - 1.0f
                    scrollValue
                } else 0.0f
            }
            3 -> {
                val info = controller.currentInfo()
                if (info != null) {
                    val startPos = info.sizeArea
                    val distance = SongMapper.distance(
                        FloatMath.toOffset((startPos shr 32).toInt(), startPos.toInt()),
                        controller.orientation
                    )
                    val layoutOffset = info.offsetForOrientation
                    val orientation = controller.orientation
                    // Adds the main-axis half of offsetForOrientation, picked by the controller's
                    // orientation. For example, a distance of 120 plus 40 gives 159.0 once 1 is
                    // subtracted.
                    val totalOffset = distance + when (orientation) {
                        Orientation.Vertical -> layoutOffset.toInt()
                        Orientation.Horizontal -> (layoutOffset shr 32).toInt()
                    } - 1.0f
                    totalOffset
                } else 0.0f
            }
            else -> controller.orientation
        }
    }
}
