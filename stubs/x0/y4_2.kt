// x0.y4_2: the drawer's R8-merged focus-properties lambda (kinds 1-5: the sheet and each entry): FocusProperties.canFocus follows DrawerState.isOpen.
package x0

import androidx.compose.material3.DrawerState
import androidx.compose.ui.focus.FocusProperties

/** The drawer sheet (kind 1) and its entries (kinds 2-5) take the focus only while the drawer is open. */
class y4_2(private val drawerState: DrawerState, private val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = drawerState.isOpen
    }
}
