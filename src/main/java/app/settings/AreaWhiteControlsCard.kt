package app.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.input.LambdaDispatcher
import app.ui.KitSwitchRow
import com.talvito.ellavan.R

/**
 * The privacy screen's "pause listen history" switch (missing, written from its call in SettingsScreen.kt): the row
 * takes the screen's first focus ([focusRequester]); [onChange] is the setting's setter (LambdaDispatcher kind 1).
 */
@Composable
fun AreaWhiteControlsCard(focusRequester: FocusRequester, checked: Boolean, onChange: LambdaDispatcher) {
    KitSwitchRow(
        Modifier.focusRequester(focusRequester),
        @Composable { Text(stringResource(R.string.pause_listen_history)) },
        null,
        @Composable { Icon(painterResource(R.drawable.history), contentDescription = null) },
        checked,
        { onChange(it) },
        true,
    )
}
