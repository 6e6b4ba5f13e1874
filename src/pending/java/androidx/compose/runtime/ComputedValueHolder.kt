/*
 * Holds a function that computes a value from a CompositionLocalMap and runs it again on every
 * call to a. Equality and hash both come from the function object, so two holders are equal only
 * when their functions are equal.
 */
package androidx.compose.runtime


class ComputedValueHolder(compute: (CompositionLocalMap) -> Any?) : n3_2 {

    val compute: (CompositionLocalMap) -> Any?

    init {
        this.compute = compute
    }

    override fun a(scope: CompositionLocalMap): Any? {
        return compute.invoke(scope)
    }

    override fun equals(any: Any?): Boolean {
        if (this === any) {
            return true
        }
        if (any !is ComputedValueHolder) {
            return false
        }
        return compute == any.compute
    }

    override fun hashCode(): Int {
        return compute.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=" + compute + ")"
    }
}
