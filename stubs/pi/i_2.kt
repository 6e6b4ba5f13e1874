// kotlinx.coroutines.flow.FlowCollector (written generic by its Kotlin callers: pi.i_2<Any?>)
package pi

typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
