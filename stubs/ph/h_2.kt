// kotlin.coroutines.CoroutineContext
package ph

typealias h_2 = kotlin.coroutines.CoroutineContext
