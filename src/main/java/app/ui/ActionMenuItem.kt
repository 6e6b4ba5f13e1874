/*
 * Holds an icon composable, text, click callback and enabled flag, plus two colours; the content
 * colour defaults to whatever container colour is given.
 */
package app.ui
import w1.g
import androidx.compose.runtime.Composable

data class ActionMenuItem(
    val icon: @Composable () -> Unit,
    val text: String,
    val onClick: () -> Unit,
    val isEnabled: Boolean = true,
    val containerColor: w1.t_2 = w1.t_2.Transparent,
    val contentColor: w1.t_2 = containerColor,
) {
    override fun toString(): String =
        "NewAction(icon=$icon, text=$text, onClick=$onClick, enabled=$isEnabled, " +
            "backgroundColor=$containerColor, contentColor=$contentColor)"
}
