// kotlinx.coroutines.flow.ReadonlyStateFlow (internal): the read-only view MutableStateFlow.asStateFlow() returns;
// `new s0_2(flow)` hands every member on to that real view.
package pi

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class s0_2<T>(flow: MutableStateFlow<T>) : StateFlow<T> by flow.asStateFlow()
