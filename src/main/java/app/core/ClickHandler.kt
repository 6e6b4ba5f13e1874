package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import app.input.LambdaDispatcher
import com.talvito.ellavan.R

/**
 * The about card's version chip (AboutScreenContent; missing from the code, written from its call): the taps count in
 * [taps] (AboutKt keeps them across redraws), and each [TAPS]th tap turns the update opt-in ([enabled], written through
 * [setOptIn]) over and says so.
 */
class ClickHandler(
    val enabled: Boolean,
    val setOptIn: LambdaDispatcher,
    val context: Context,
    val taps: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        taps.intValue += 1
        if (taps.intValue < TAPS) return
        taps.intValue = 0
        setOptIn(!enabled)
        Toast.makeText(context, if (enabled) R.string.update_opt_in_off else R.string.update_opt_in_on, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAPS = 7
    }
}
