// qd.n2_2: the drawer's account entry icon; the same three branches as app.ui.AccountContent kind 3 (pending), which it
// hands on to once that file compiles: the avatar (24 dp, round), else the incognito icon, else the account icon.
package qd

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.talvito.ellavan.R
import lowered.Fm

class n2_2(private val isIncognito: Boolean, private val isGuest: Boolean, private val avatar: State<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Fm.run(composer) {
        val url = avatar.value as String?
        if (isIncognito && url != null) {
            AsyncImage(url, stringResource(R.string.account), Modifier.size(24.dp).clip(CircleShape))
        } else {
            Icon(painterResource(if (isGuest) R.drawable.incognito else R.drawable.account), stringResource(R.string.account))
        }
    }
}
