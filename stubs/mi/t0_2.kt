// kotlinx.coroutines.Dispatchers: a = Dispatchers.IO.
package mi

object t0_2 {
    @JvmField val a: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
