// kotlin.Pair: a = first, b = second.
package lh

typealias k<A, B> = Pair<A, B>

val <A> Pair<A, *>.a: A get() = first
val <B> Pair<*, B>.b: B get() = second
