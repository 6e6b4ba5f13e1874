// kotlin.collections.EmptyMap: a = the empty map.
package mh

object s_2 {
    @JvmField val a: Map<Nothing, Nothing> = emptyMap()
}
