// xc.d1_2: the drawer's R8-merged label lambda (kind 1: a destination entry's label, the tab's title).
package xc

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui2.TabItem
import lowered.Fm

class d1_2(private val item: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Fm.run(composer) {
        Text(stringResource((item as TabItem).titleRes))
    }
}
