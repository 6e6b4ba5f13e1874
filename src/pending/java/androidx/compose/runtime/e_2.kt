/*
 * A one-argument function that picks its action by case number a and applies the stored Long b to
 * the argument. It can resume, assign a field, build a shaped layer, set a cursor handle, return
 * b, or write b into a buffer.
 */
package androidx.compose.runtime

import app.prefs.u8_2

class e_2(val b: Long, val a: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> {
                (o as f_2).resume(b)
                return Unit
            }
            1 -> {
                (o as io.ktor.network.sockets.p_2).c = b
                return Unit
            }
            2 -> {
                val scope = o as t1.d_2
                // Upper 32 bits of the packed size hold the width.
                val radius = Float.fromBits((scope.a.d() shr 32).toInt()) / 2.0f
                val shape = u8_2.k(scope, radius)
                val filter = w1.l_2(b, 5)
                return scope.a(androidx.compose.foundation.lazy.layout.h1_2(radius, shape, filter, 1))
            }
            3 -> {
                val receiver = o as x2.z_2
                receiver.a(u0.c0_2.c, u0.b0_2(j0.l0_2.Cursor, b, u0.a0_2.Middle, true))
                return Unit
            }
            // Case 4 ignores the argument and returns b, boxed.
            4 -> return b
            else -> {
                val buffer = o as xi.a_2
                val segment = buffer.p0(8)
                val array: ByteArray = segment.a
                val i: Int = segment.c
                // Big-endian write of the 8 bytes.
                array[i + 0] = (b ushr 56 and 0xffL).toByte()
                array[i + 1] = (b ushr 48 and 0xffL).toByte()
                array[i + 2] = (b ushr 40 and 0xffL).toByte()
                array[i + 3] = (b ushr 32 and 0xffL).toByte()
                array[i + 4] = (b ushr 24 and 0xffL).toByte()
                array[i + 5] = (b ushr 16 and 0xffL).toByte()
                array[i + 6] = (b ushr 8 and 0xffL).toByte()
                array[i + 7] = (b and 0xffL).toByte()
                // The segment offset and the buffer's count c both advance by the 8 bytes written,
                // which keeps them in step.
                segment.c = i + 8
                buffer.c += 8L
                return Unit
            }
        }
    }
}
