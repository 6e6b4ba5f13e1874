// kotlin.coroutines.EmptyCoroutineContext: a = the instance.
package ph

object i_2 {
    @JvmField val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
