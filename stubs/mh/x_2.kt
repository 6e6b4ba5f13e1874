// kotlin.collections.MapsKt: b0 = toMap (a copy to iterate).
package mh

object x_2 {
    @JvmStatic fun b0(map: Map<*, *>): Map<Any?, Any?> = map.toMap()
}
