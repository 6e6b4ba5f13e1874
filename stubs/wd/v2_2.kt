// wd.v2_2: the drawer's account entry click (kind 4): closes the drawer and shows the account sheet (its state set true).
package wd

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class v2_2(private val kind: Int, private val scope: CoroutineScope, private val drawerState: DrawerState,
           private val accountState: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
        accountState.value = true
    }
}
