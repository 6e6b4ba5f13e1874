package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler
import app.input.LambdaDispatcher

/**
 * The about screen's app card (AboutKt calls it; missing from the code, written from that call): the code's card,
 * AboutScreenContent kind 0 (the logo, name, tagline, the team and version chips).
 */
@Composable
fun AboutAppCard(
    uriHandler: UriHandler,
    isUpdateOptInEnabled: Boolean,
    onUpdateOptInChange: LambdaDispatcher,
    context: Context,
    logoTapCount: MutableIntState,
) {
    val card = remember(uriHandler, isUpdateOptInEnabled, onUpdateOptInChange, context, logoTapCount) {
        AboutScreenContent(uriHandler, isUpdateOptInEnabled, onUpdateOptInChange, context, logoTapCount, 0)
    }
    (card as (Composer, Int) -> Any?)(currentComposer, 0)
}
