package items

import android.os.Build
import app.artist.PreferenceState
import com.talvito.ellavan.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main window's settings effects (LaunchedEffect blocks of ComposeBlock kind 16, remade when their setting
 * changes); [kind] picks the body. 21: the dynamic-colour setting: where the system has no dynamic colours (before
 * Android 12) a stored "on" is turned back off, so the settings show the theme that is drawn.
 */
class PreferenceEffect(
    private val activity: MainActivity,
    private val preference: PreferenceState<Boolean>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> if (preference.value && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                preference.value = false
            }
        }
    }
}
