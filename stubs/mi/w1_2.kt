// kotlinx.coroutines.Job
package mi

typealias w1_2 = kotlinx.coroutines.Job
