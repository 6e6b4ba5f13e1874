// xc.n0_2: the drawer's composable singletons (a/b: the history entry's label and icon, c/d: the settings entry's).
package xc

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

@Suppress("UNCHECKED_CAST")
object n0_2 {
    private fun lowered(body: @Composable () -> Unit): (Composer, Int) -> Unit = body as (Composer, Int) -> Unit

    @JvmField val a = lowered { Text(stringResource(R.string.history)) }
    @JvmField val b = lowered { Icon(painterResource(R.drawable.history), contentDescription = null) }
    @JvmField val c = lowered { Text(stringResource(R.string.settings)) }
    @JvmField val d = lowered { Icon(painterResource(R.drawable.settings), contentDescription = null) }
}
