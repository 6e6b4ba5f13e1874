// androidx.compose.material3.SheetState (BottomSheetState; draggable = its internal anchoredDraggableState) and SheetValue (SheetPosition)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.State

typealias BottomSheetState = SheetState
typealias SheetPosition = SheetValue
typealias SwipeState = SwipeToDismissBoxState
typealias SwipeValue = SwipeToDismissBoxValue

/** The sheet's anchored-drag state. */
@OptIn(ExperimentalMaterial3Api::class)
val SheetState.draggable: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState

/** The swipe box's anchored-drag state. */
val SwipeToDismissBoxState.draggable: AnchoredDraggableState<SwipeToDismissBoxValue> get() = anchoredDraggableState

/** The value the drag state settles on, as a state. */
val <T> AnchoredDraggableState<T>.currentState: State<T>
    get() = object : State<T> {
        override val value: T get() = currentValue
    }
