/*
 * Applies one drag-reorder step, given the dragged item and the item it moved over, in one of
 * three modes picked by kind. Kinds 0 and 1 move an element of a SnapshotStateList by list
 * position. They also record in temporaryOrderState a Pair of the first source position and the
 * latest target. Any other kind reorders a list of Pairs held directly in temporaryOrderState,
 * found by matching ChannelItem ids.
 */
package app.player2
import e2.a

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.settings.ChannelItem
import d0.a
import d0.k
import e2.a

class ReorderItemsCoroutine(
    val dragState: Any,
    val temporaryOrderState: MutableState<Any?>,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope, d0.r_2, d0.r_2) -> Unit {
    override suspend fun invoke(
        scope: kotlinx.coroutines.CoroutineScope,
        fromItem: d0.r_2,
        toItem: d0.r_2,
    ) {
        if (this.kind == 0) {
            val mutableQueue = this.dragState as SnapshotStateList<Any?>
            // Only the first move of a drag stores the source; later moves keep it and update the
            // target, so the Pair spans the whole drag.
            val currentOrder = this.temporaryOrderState.value as Pair<*, *>?
            if (currentOrder == null) {
                this.temporaryOrderState.value = Pair(fromItem.a, toItem.a)
            } else {
                this.temporaryOrderState.value = Pair(currentOrder.first, toItem.a)
            }
            // Positions are 1-based here and are clamped into the list. The target index is
            // computed before removeAt shrinks the list, which works because add accepts an index
            // equal to the size. For example, with five items and a target position of 9, the
            // target clamps to 4 and the moved item is appended.
            val fromIndex = (fromItem.a - 1).coerceIn(0, mutableQueue.lastIndex)
            mutableQueue.add((toItem.a - 1).coerceIn(0, mutableQueue.lastIndex), mutableQueue.removeAt(fromIndex))
        } else if (this.kind == 1) {
            // The first two list positions are not part of the queue
            if (toItem.a >= 2 && fromItem.a >= 2) {
                val currentOrder = this.temporaryOrderState.value as Pair<*, *>?
                if (currentOrder == null) {
                    this.temporaryOrderState.value = Pair(fromItem.a - 2, toItem.a - 2)
                } else {
                    this.temporaryOrderState.value = Pair(currentOrder.first, toItem.a - 2)
                }
                val mutableQueue = this.dragState as SnapshotStateList<Any?>
                // For example, positions 3 and 5 become indices 1 and 3, so the element at index 1
                // moves to index 3; no clamping is applied here.
                mutableQueue.add(toItem.a - 2, mutableQueue.removeAt(fromItem.a - 2))
            }
        } else {
            val list = this.temporaryOrderState.value as List<*>
            var index = 0
            while (true) {
                if (index >= list.size) {
                    index = -1
                    break
                }
                if (((list.get(index) as Pair<*, *>).first as ChannelItem).id == fromItem.k) {
                    break
                }
                index++
            }
            var index2 = 0
            while (true) {
                if (index2 >= list.size) {
                    index2 = -1
                    break
                }
                if (((list.get(index2) as Pair<*, *>).first as ChannelItem).id == toItem.k) {
                    break
                }
                index2++
            }
            // Nothing changes when either id is missing. Otherwise a copy is edited and assigned,
            // so the state receives a new list instance.
            if (index != -1 && index2 != -1) {
                val mutableList = list.toMutableList()
                mutableList.add(index2, mutableList.removeAt(index))
                this.temporaryOrderState.value = mutableList
                (this.dragState as e2.a_2).a(0)
            }
        }
    }
}
