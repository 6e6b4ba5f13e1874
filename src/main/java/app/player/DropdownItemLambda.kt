@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player

import androidx.compose.runtime.u_2
import x0.l9_2

// Written from its calls (the sort and option dropdowns: DropdownMenuItems, DropdownMenuLambda): a menu item's
// label, the option's constant name, as the readable sort menus write it (Text(text = type.name)). The kind only
// tells the call sites apart; every kind draws the same.
class DropdownItemLambda(
    val option: Enum<*>,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as u_2
        val changed = (o1 as Number).toInt()
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            l9_2.b(option.name, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
