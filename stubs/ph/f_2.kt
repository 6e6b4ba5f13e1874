// kotlin.coroutines.CoroutineContext.Element
package ph

typealias f_2 = kotlin.coroutines.CoroutineContext.Element
