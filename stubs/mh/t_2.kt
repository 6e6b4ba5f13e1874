// kotlin.collections.EmptySet: a = the empty set.
package mh

object t_2 {
    @JvmField val a: Set<Nothing> = emptySet()
}
