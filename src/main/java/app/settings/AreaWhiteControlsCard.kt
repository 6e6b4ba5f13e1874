package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.input.LambdaDispatcher
import app.ui.KitSwitchRow

/**
 * The privacy screen's "pause listen history" switch (missing, written from its call in SettingsScreen.kt): the row
 * takes the screen's first focus ([focusRequester]); [onChange] is the setting's setter (LambdaDispatcher kind 1).
 */
@Composable
fun AreaWhiteControlsCard(focusRequester: FocusRequester, checked: Boolean, onChange: LambdaDispatcher) {
    KitSwitchRow(
        Modifier.focusRequester(focusRequester),
        lambda016,
        null,
        lambda017,
        checked,
        { onChange(it) },
        true,
    )
}
