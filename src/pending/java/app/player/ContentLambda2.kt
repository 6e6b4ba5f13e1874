/*
 * Holds three composable bodies chosen by caseIndex, all driven by the single count value. Case 0
 * shows a title built by passing count to StringResources.getString. Case 1 emits count
 * placeholders. Any other index shows text formatted from the progress_percent string with count.
 * Each body runs only when the composer's shouldExecute check passes; otherwise the group is
 * skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player

import androidx.compose.runtime.u_2
import app.core3.AppColors
import app.core3.AppColorsKey
import app.core3.TextKt
import app.prefs.MathUtils
import app.prefs.StringResources
import app.ui.DetailComponents
import app.ui.library.LazyListLayoutFactory
import com.talvito.ellavan.R

class ContentLambda2(
    val count: Int,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val itemScope = o as LazyListLayoutFactory
                val composer = o1 as u_2
                // o2 is cast straight to Int rather than converted through Number, so a boxed Long
                // here throws ClassCastException.
                val changed = o2 as Int
                // Mask 0x11 reads bits 0 and 4. For example, changed = 16 makes the first argument
                // false, while changed = 17 makes it true with a second argument of 1.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    DetailComponents.TitleWithArrow(StringResources.getString(count, composer), null, null, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = o1 as u_2
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // With count = 3 this emits three placeholders. A count of 0 or below emits
                    // none, because the range is empty.
                    for (i in 0 until count) {
                        MathUtils.placeholder(null, null, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = o1 as u_2
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // count is boxed into a one-element array for the format arguments. The text
                    // style comes from the value the composer supplies for AppColorsKey.local,
                    // read again on each execution.
                    TextKt.text(
                        StringResources.getFormattedString(R.string.progress_percent, arrayOf(count), composer),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(AppColorsKey.local) as AppColors).textStyle,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
