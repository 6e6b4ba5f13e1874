// kotlinx.coroutines.CoroutineScope under a made-up name.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
