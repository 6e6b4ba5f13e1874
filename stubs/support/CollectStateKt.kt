// androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, initial) (collectState)
package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import lowered.Fm

/**
 * Takes no coroutine context, unlike collectAsState.
 */
fun collectState(flow: Flow<*>, initial: Any?, composer: Composer): State<Any?> =
    Fm.get(composer) { (flow as Flow<Any?>).collectAsState(initial) }
