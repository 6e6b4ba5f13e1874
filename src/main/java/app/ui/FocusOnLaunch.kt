package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Missing from the code, written from its calls (the artist library, the settings' nav host): once the screen is
 * laid out (the next frame), [focusRequester]'s node takes the focus.
 */
@Composable
fun FocusOnLaunch(focusRequester: FocusRequester) {
    LaunchedEffect(focusRequester) {
        withFrameNanos { }
        focusRequester.requestFocus()
    }
}
