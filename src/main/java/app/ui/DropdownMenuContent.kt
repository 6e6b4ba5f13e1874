/*
 * Renders a dropdown in two roles chosen by the private type flag: type 0 shows a DropdownMenu
 * bound to the expanded state, and type 1 lists the options as menu items. The two public
 * constructors differ only in parameter order, and that order selects the type. Type 0 builds a
 * type 1 instance inside its menu body with the same options, callback and states. As a result,
 * one expanded state opens the menu and is cleared on dismiss or on any item click. The
 * onDismissRequest float state is only passed along and never read.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 下拉菜单内容 (content = )
 * 包含 AnimatedVisibility 和 forEach
 */
class DropdownMenuContent private constructor(
    val type: Int,
    val options: List<Pair<Any, Any>>,
    val onOptionSelected: (Any) -> Unit,
    val expanded: MutableState<Boolean>,
    val onDismissRequest: MutableFloatState
) {
    constructor(
        expanded: MutableState<Boolean>,
        onDismissRequest: MutableFloatState,
        options: List<Pair<Any, Any>>,
        onOptionSelected: (Any) -> Unit
    ) : this(0, options, onOptionSelected, expanded, onDismissRequest)

    constructor(
        options: List<Pair<Any, Any>>,
        onOptionSelected: (Any) -> Unit,
        onDismissRequest: MutableFloatState,
        expanded: MutableState<Boolean>
    ) : this(1, options, onOptionSelected, expanded, onDismissRequest)

    @Composable
    fun Content() {
        if (type == 0) {
            // 对应 AnimatedVisibility content
            val dismiss = remember {
                {
                    expanded.value = false
                }
            }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = dismiss,
                modifier = Modifier.padding(start = 12.dp)
            ) {
                DropdownMenuContent(options, onOptionSelected, onDismissRequest, expanded).Content()
            }
        } else {
            // 对应 forEach
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option.first.toString()) },
                    onClick = {
                        onOptionSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}
