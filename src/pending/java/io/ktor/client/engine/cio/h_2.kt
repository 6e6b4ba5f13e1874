/*
 * Continuation for a suspending call on z.n: its fields keep values across suspension, A holds
 * state flags, and invokeSuspend re-enters z.n with this object.
 */
@file:Suppress("NOTHING_TO_OVERRIDE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package io.ktor.client.engine.cio

import gg.d_2
import kotlin.jvm.internal.w_2
import rh.c_2

class h_2(
    @JvmField val z: n_2,
    completion: c_2?
) : c_2(completion) {
    @JvmField var A: Int = 0

    @JvmField var c: io.ktor.network.sockets.i_2? = null
    @JvmField var d: io.ktor.network.sockets.k? = null
    @JvmField var a: d_2? = null
    @JvmField var e: io.ktor.network.sockets.h_2? = null
    @JvmField var b: w_2? = null

    @JvmField var f: Int = 0
    @JvmField var r: Int = 0
    @JvmField var v: Int = 0
    @JvmField var w: Long = 0
    @JvmField var x: Long = 0

    @JvmField var y: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.y = result
        // Setting the sign bit of A marks this call as a resume, so z.n continues from stored
        // state.
        A = A or Int.MIN_VALUE
        return z.n(null, this)
    }
}
