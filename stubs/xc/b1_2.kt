// xc.b1_2: the drawer's R8-merged icon lambda (kind 0: a destination entry's icon, the tab's selected or plain icon).
package xc

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.ui2.TabItem
import lowered.Fm

class b1_2(private val selected: Boolean, private val item: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Fm.run(composer) {
        val tab = item as TabItem
        Icon(painterResource(if (selected) tab.selectedIconRes else tab.iconRes), contentDescription = null)
    }
}
