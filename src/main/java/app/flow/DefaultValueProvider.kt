/*
 * Supplies fixed defaults through shared function objects: kind 0 returns Unit, and any other kind
 * returns 0.0f.
 */
package app.flow

import kotlin.jvm.internal.Lambda

class DefaultValueProvider(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return if (kind == 0) {
            Unit
        } else {
            0.0f
        }
    }

    companion object {
        val NO_OP = DefaultValueProvider(0, 0)
        val ZERO_PROVIDER = DefaultValueProvider(0, 1)
    }
}
