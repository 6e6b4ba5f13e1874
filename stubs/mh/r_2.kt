// kotlin.collections.EmptyList: a = the empty list.
package mh

object r_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
