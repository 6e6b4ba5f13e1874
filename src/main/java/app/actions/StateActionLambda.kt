package app.actions

import androidx.compose.runtime.MutableState
import com.talvito.ellavan.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The home title's click (ComposeSwitchLambda kind 21 builds it with kind 14): missing from the code under this name;
 * it is pending ActionTask's kind 14 (same values, same order), which does not compile yet. Taps within 1500 ms of
 * the previous one extend a streak ([taps], [lastTap]); a slower tap restarts it at 1, and the fifth quick tap resets
 * it. What ActionTask then launches on [scope] for [activity]'s player (`app.screens.ScreenTask` kind 24) is missing
 * from the code and nothing tells what it does, so nothing is launched here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class StateActionLambda(
    val activity: MainActivity,
    val taps: MutableState<*>,
    val lastTap: MutableState<*>,
    val scope: CoroutineScope,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val count = taps as MutableState<Int>
        val last = lastTap as MutableState<Long>
        val now = System.currentTimeMillis()
        count.value = if (now - last.value <= 1500L) count.value + 1 else 1
        last.value = now
        if (count.value >= 5) count.value = 0
    }
}
