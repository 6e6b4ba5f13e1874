/*
 * Builds either the items of a horizontal lazy row or the accessibility actions of a bottom sheet
 * drag handle, depending on which constructor created the instance. Each constructor fixes variant
 * and stores its arguments in shared untyped fields. invoke casts those fields back according to
 * variant, so the receiver must be a LazyListScope for variant 0 and a SemanticsPropertyReceiver
 * for variant 1. A mismatched receiver throws.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.common.PrefixedKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ListRowContent : Function1<Any, Unit> {
    /**
     * The fields mean different things per variant: in variant 1, primaryLabel labels Dismiss,
     * secondaryLabel labels Expand and extra is the Collapse label string.
     */
    val variant: Int
    val content: Any
    val primaryLabel: String
    val secondaryLabel: String
    val extra: Any
    val callback: Function<*>
    val coroutineScope: CoroutineScope
    val enabled: Boolean

    // Row of items inside a LazyRow
    constructor(
        items: ArrayList<*>,
        primaryLabel: String,
        secondaryLabel: String,
        extra: Function1<*, *>,
        callback: Function1<*, *>,
        coroutineScope: CoroutineScope,
        enabled: Boolean
    ) {
        variant = 0
        this.content = items
        this.primaryLabel = primaryLabel
        this.secondaryLabel = secondaryLabel
        this.extra = extra
        this.callback = callback
        this.coroutineScope = coroutineScope
        this.enabled = enabled
    }

    // Accessibility actions of a bottom sheet drag handle
    constructor(
        enabled: Boolean,
        sheetState: SheetState,
        primaryLabel: String,
        secondaryLabel: String,
        extra: String,
        callback: () -> Unit,
        coroutineScope: CoroutineScope
    ) {
        variant = 1
        this.enabled = enabled
        this.content = sheetState
        this.primaryLabel = primaryLabel
        this.secondaryLabel = secondaryLabel
        this.extra = extra
        this.callback = callback
        this.coroutineScope = coroutineScope
    }

    override fun invoke(
        receiver: Any
    ) {
        when (variant) {
            0 -> {
                val list = content as ArrayList<*>
                val onFirst = extra as Function1<*, *>
                val onSecond = callback as Function1<*, *>
                val listScope = receiver as LazyListScope
                // The key and content type selectors are built from primaryLabel with different
                // numbers, so both lambdas share the same label but stay distinct objects.
                val keyOf = PrefixedKey(primaryLabel, 10)
                val contentTypeOf = PrefixedKey(primaryLabel, 11)
                val size = list.size
                val key = ListIndexedSelector(keyOf, list, 24)
                val contentType = ListIndexedSelector(contentTypeOf, list, 25)
                val rowItem = RowItemContent(list, secondaryLabel, onFirst, onSecond, coroutineScope, enabled, 1)
                // One lazy item is registered per list element, with size read once before the
                // call.
                listScope.items(size, key, contentType, composableLambdaInstance(802480018, true, rowItem))
            }
            else -> {
                val sheetState = content as SheetState
                val collapseLabel = extra as String
                val onDismiss = callback as () -> Unit
                val semantics = receiver as SemanticsPropertyReceiver
                // When the handle is disabled, no actions are added at all, including Dismiss.
                if (enabled) {
                    semantics[SemanticsActions.Dismiss] = AccessibilityAction(primaryLabel) {
                        onDismiss()
                        // Each action reports success right away. The expand and collapse calls
                        // are launched in coroutineScope and may still be running when true is
                        // returned.
                        true
                    }
                    // Expand is offered only from the partially expanded state. Any other state
                    // gets Collapse, but only if the sheet supports a partially expanded stop, so
                    // a sheet without one gets neither.
                    if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                        semantics[SemanticsActions.Expand] = AccessibilityAction(secondaryLabel) {
                            coroutineScope.launch { sheetState.expand() }
                            true
                        }
                    } else if (sheetState.hasPartiallyExpandedState) {
                        semantics[SemanticsActions.Collapse] = AccessibilityAction(collapseLabel) {
                            coroutineScope.launch { sheetState.partialExpand() }
                            true
                        }
                    }
                }
            }
        }
    }
}
