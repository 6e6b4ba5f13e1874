/*
 * These are shared function objects. CONSUMER casts its input to Point, reads packed and returns
 * Unit. PREDICATE casts its input to LazyItemInfo and always returns true, accepting every item.
 */
package app.flow

import app.geometry.Point
import kotlin.jvm.internal.Lambda

class ItemVisibilityLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as Point).packed
                Unit
            }

            else -> {
                value as LazyItemInfo
                true
            }
        }
    }

    companion object {
        val CONSUMER = ItemVisibilityLambda(1, 0)
        val PREDICATE = ItemVisibilityLambda(1, 1)
    }
}
