package app.topbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

/**
 * A top bar's title slot (a composable lambda, `(Composer, Int) -> Unit`), written from its one call in the main
 * top bar (AnimatedVisibilityContent): kind 21 shows the title string [titleId] of the current tab, the app's name
 * where the route has none. [activity] and [scope] are the call's other arguments; kind 21 reads neither.
 */
class TopBarTitleContent(
    private val kind: Int,
    private val titleId: Int?,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 21) error("TopBarTitleContent: no kind $kind")
        val content: @Composable () -> Unit = { Text(stringResource(titleId ?: R.string.app_name)) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
