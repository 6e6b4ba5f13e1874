// kotlinx.coroutines.CoroutineScope
package mi

typealias e0_2 = kotlinx.coroutines.CoroutineScope
