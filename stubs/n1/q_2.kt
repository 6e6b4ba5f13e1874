// n1.q_2 -> androidx.compose.runtime.snapshots.SnapshotStateMap (as the callers use it: counts by section title)
package n1

import androidx.compose.runtime.snapshots.SnapshotStateMap

typealias q_2 = SnapshotStateMap<String, Int>
