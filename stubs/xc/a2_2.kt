// xc.a2_2: the drawer's fixed entries' clicks (kind 0: history, 1: settings): closes the drawer and opens the route.
package xc

import android.util.Log
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class a2_2(private val scope: CoroutineScope, private val navController: NavHostController, private val drawerState: DrawerState,
           private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
        val route = if (kind == 0) "history" else "settings"
        // A route whose screen has not joined the graph yet is dropped with a log line, as MainActivity drops links.
        if (navController.graph.findNode(route) == null) Log.w("AccountDrawer", "no destination for $route yet")
        else navController.navigate(route)
    }
}
