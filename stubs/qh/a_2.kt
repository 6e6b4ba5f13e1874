// kotlin.coroutines.intrinsics.CoroutineSingletons (Kotlin callers; Java is pointed at the real enum by tools/jrename.tsv)
package qh

/** COROUTINE_SUSPENDED: the marker a suspend function returns when it suspended. */
object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
