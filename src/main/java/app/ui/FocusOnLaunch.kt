package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/**
 * Missing from the code, written from its calls (the artist library, the settings' nav host): [focusRequester]'s node
 * takes the focus once, as the screen starts (the kit's focus-on-launch, which DetailComponents' lowered form runs).
 */
@Composable
fun FocusOnLaunch(focusRequester: FocusRequester) = KitFocusOnLaunch(focusRequester, true, emptyArray())
