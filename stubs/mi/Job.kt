// kotlinx.coroutines.Job
package mi

typealias Job = kotlinx.coroutines.Job
