// kotlinx.coroutines' CoroutineScope.launch under the made-up package the code imports it from (`import mi.launch`).
package mi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as kLaunch

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = kLaunch(block = block)
