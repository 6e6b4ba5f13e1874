// androidx.compose.material3.DrawerState (c() = isOpen): the main screen's navigation drawer state.
package x0

import androidx.compose.material3.DrawerState

typealias v1_2 = DrawerState

/** c() = isOpen. */
fun DrawerState.c(): Boolean = isOpen
