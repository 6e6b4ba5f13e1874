// kotlinx.coroutines.Dispatchers: c = Dispatchers.Default (the default scheduler).
package ti

object d_2 {
    @JvmField val c: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
