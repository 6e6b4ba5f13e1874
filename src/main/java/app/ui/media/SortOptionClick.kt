package app.ui.media

import androidx.compose.runtime.d1_2

// Written from its calls in DropdownMenuItems: a sort menu item's click hands the option to the menu's callback
// and closes the menu (as the readable sort menus do: onSortTypeChange(type); menuExpanded = false). The variant
// tells the menus apart; every variant does the same.
class SortOptionClick(
    @JvmField val variant: Int,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val expandedState: d1_2,
    @JvmField val option: Enum<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?).invoke(option)
        expandedState.value = false
    }
}
