/*
 * Supplies a content body that reads the section list, item list and enabled flag from three State
 * holders and passes them, with the four header and footer callbacks, to HomeSections. kind only
 * decides how the first argument is cast, LazyItemScope for 0 and e0.k otherwise; both paths then
 * do the same work. A value of the wrong type in any holder throws ClassCastException at its cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.u_2

class SectionContent2(
    val headerAction: () -> Unit,
    val headerChange: (Any?) -> Unit,
    val footerAction: () -> Unit,
    val footerChange: (Any?) -> Unit,
    val sectionState: d1_2<*>,
    val itemsState: j3<*>,
    val enabledState: j3<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Worked case: changed = 16 gives 16 and 0x11 = 16, so the first shouldExecute argument is
     * false and the body may be skipped; changed = 0 or 1 makes it true. changed is cast with as
     * Int, so another numeric type throws.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                o as androidx.compose.foundation.lazy.LazyItemScope
                val composer = o1 as u_2
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    HomeSections(
                        sectionState.value as List<*>,
                        itemsState.value as List<*>,
                        enabledState.value as Boolean,
                        headerAction,
                        headerChange,
                        footerAction,
                        footerChange,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                o as e0.k
                val composer = o1 as u_2
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    HomeSections(
                        sectionState.value as List<*>,
                        itemsState.value as List<*>,
                        enabledState.value as Boolean,
                        headerAction,
                        headerChange,
                        footerAction,
                        footerChange,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
