// The anchors builder of androidx.compose.material3.ModalBottomSheet's content (ModalBottomSheetContent newAnchors)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
package motion

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

/**
 * Hidden at the full height; half expanded at half of it when the sheet is taller than that and may stop there;
 * expanded where the sheet's top shows all of it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetAnchorSetup(private val fullHeight: Float, private val size: IntSize, private val state: SheetState) :
    (DraggableAnchorsConfig<Any>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<Any>) {
        val sheetHeight = size.height.toFloat()
        with(config) {
            SheetValue.Hidden at fullHeight
            if (sheetHeight > fullHeight / 2 && !state.skipPartiallyExpanded) {
                SheetValue.PartiallyExpanded at fullHeight / 2f
            }
            if (sheetHeight != 0f) {
                SheetValue.Expanded at max(0f, fullHeight - sheetHeight)
            }
        }
    }
}
