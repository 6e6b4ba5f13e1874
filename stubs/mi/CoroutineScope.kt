// kotlinx.coroutines.CoroutineScope
package mi

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
