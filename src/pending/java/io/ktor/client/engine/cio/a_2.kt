/*
 * Engine factory object named "CIO": it applies the caller's block to a new f_2 config and wraps
 * that config in e_2, and all a_2 instances compare equal.
 */
package io.ktor.client.engine.cio

public object a_2 : xf.h_2 {

    override fun a(block: Function1<f_2, Unit>): xf.b_2 {
        val config = f_2().apply(block)
        return e_2(config)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is a_2) return false
        return true
    }

    override fun hashCode(): Int = 1717340481

    override fun toString(): String = "CIO"
}
