// kotlinx.coroutines.Job
package mi

typealias l1_2 = kotlinx.coroutines.Job
