// kotlinx.coroutines.CancellableContinuation
package mi

typealias n_2 = kotlinx.coroutines.CancellableContinuation<Any?>
