// kotlin.coroutines.CoroutineContext under a made-up name.
package coroutines

typealias ExecutionContext = kotlin.coroutines.CoroutineContext
