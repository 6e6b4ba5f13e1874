// y.m_2 -> androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider (the home grids' snap layout, which
// y.l_2.e = rememberSnapFlingBehavior takes)
package y

typealias m_2 = androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
