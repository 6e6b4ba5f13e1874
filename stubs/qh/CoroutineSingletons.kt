// kotlin.coroutines.intrinsics.CoroutineSingletons (Kotlin callers under the name qh.CoroutineSingletons; see qh/a_2.kt)
package qh

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
