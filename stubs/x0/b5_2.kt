// x0.b5_2 -> material3's R8-merged drawer suspend lambdas (kinds 7 and 8: DrawerState.open(), launched by a top bar's menu button)
package x0

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class b5_2(drawerState: DrawerState, completion: Continuation<*>?, kind: Int) :
    Function2<Any?, Continuation<Unit>, Any?> by (drawerBlock(drawerState, kind) as Function2<Any?, Continuation<Unit>, Any?>)

private fun drawerBlock(drawerState: DrawerState, kind: Int): suspend (Any?) -> Unit = {
    when (kind) {
        7, 8 -> drawerState.open()
        else -> error("x0.b5_2: no kind $kind")
    }
}
