// Material3's drawer-closing lambda (ModalNavigationDrawer's onClose: scope.launch { drawerState.close() }), as app.core3.u4.
package app.core3

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class u4(private val scope: CoroutineScope, private val drawerState: DrawerState) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
    }
}
