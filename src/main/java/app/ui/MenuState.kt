package app.ui

import androidx.compose.runtime.Composable

/*
 * The menu sheet's state (LocalMenuState) is a DialogState: the screens name it MenuState and hand it content
 * as a @Composable lambda (`menuState.show { ... }`) or as a lowered ComposableLambda (`show(j1.g_2(...))`).
 */

/** Shows [content] in the menu sheet. */
fun DialogState.show(content: @Composable () -> Unit) = show(j1.g_2(content, true, 0x4d656e75))
