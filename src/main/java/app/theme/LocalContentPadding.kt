package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.core4.LocalPlayerAwareWindowInsets
import constants.AppBarHeight

/**
 * A screen's content padding (missing, written from its call in app.settings.SettingsNavHost): the main screen's
 * player-aware insets, below the screen's top bar.
 */
object LocalContentPadding {
    val current: PaddingValues
        @Composable
        get() = LocalPlayerAwareWindowInsets.current.add(WindowInsets(top = AppBarHeight.dp)).asPaddingValues()
}
