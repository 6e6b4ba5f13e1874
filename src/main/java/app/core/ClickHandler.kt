package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import app.input.LambdaDispatcher
import com.talvito.ellavan.R

/**
 * The about card's version chip (AboutScreenContent; missing from the code, written from its call): the taps count in
 * [taps] (AboutKt keeps them across redraws), and each [TAPS]th tap turns the update opt-in ([enabled], written through
 * [setOptIn]) over and says so. Built with a kind alone it is one of R8's merged no-argument lambdas: kind 25, the
 * storage screen's "video download path" row (ContentLoader), is a click that does nothing.
 */
class ClickHandler private constructor(
    val enabled: Boolean,
    val setOptIn: LambdaDispatcher?,
    val context: Context?,
    val taps: MutableIntState?,
    private val kind: Int,
) : () -> Unit {
    constructor(enabled: Boolean, setOptIn: LambdaDispatcher, context: Context, taps: MutableIntState) :
        this(enabled, setOptIn, context, taps, -1)

    constructor(kind: Int) : this(false, null, null, null, kind)

    override fun invoke() {
        if (kind == 25) return
        val taps = taps!!
        taps.intValue += 1
        if (taps.intValue < TAPS) return
        taps.intValue = 0
        setOptIn!!(!enabled)
        Toast.makeText(context, if (enabled) R.string.update_opt_in_off else R.string.update_opt_in_on, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAPS = 7
    }
}
