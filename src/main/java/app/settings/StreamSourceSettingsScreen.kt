/*
 * Renders a settings screen that picks between direct and relay stream sources and toggles five
 * named player clients, each backed by a stored Boolean preference that defaults to true. The
 * stored cookie decides whether the relay switch is offered. The stored mode decides whether the
 * client section is drawn. Enabled clients are also shown as chips in a fixed order above the
 * switches. One focus requester is attached to whichever switch sits on top, and the back button
 * sends downward focus to it.
 */
package app.settings

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvito.ellavan.R
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.ui.RequestInitialFocus
import app.ui.SettingsGroup
import app.ui.SettingsGroupSpacing
import app.ui.SwitchPreference
import app.ui.settingsTopAppBarColors
import app.core4.LocalPlayerAwareWindowInsets
import app.settings.ConnectionType
import app.settings.PreferenceKeys

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreamSourceSettingsScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // Each pair is the current value plus its setter. The setters are handed unchanged to the
    // matching switches below, so a toggle reaches the preference without local state in this
    // screen.
    val (webRemix, onWebRemixChange) = rememberPreference(PreferenceKeys.WebRemixClientKey, defaultValue = true)
    val (tv, onTvChange) = rememberPreference(PreferenceKeys.TvHtml5ClientKey, defaultValue = true)
    val (androidVr, onAndroidVrChange) = rememberPreference(PreferenceKeys.AndroidVrClientKey, defaultValue = true)
    val (vision, onVisionChange) = rememberPreference(PreferenceKeys.VisionOsClientKey, defaultValue = true)
    val (creator, onCreatorChange) = rememberPreference(PreferenceKeys.WebCreatorClientKey, defaultValue = true)

    // Source mode detection
    var currentSourceMode by rememberEnumPreference(
        PreferenceKeys.StreamSourceModeKey,
        defaultValue = ConnectionType.DIRECT,
    )
    // RELAY hides the whole client section below. Any other value, including the default DIRECT,
    // shows it.
    val isRelayMode = currentSourceMode == ConnectionType.RELAY

    // A signed-in cookie carries SAPISID
    val visitorData by rememberPreference(PreferenceKeys.InnerTubeCookieKey, "")
    // Because remember is keyed on visitorData, the check only runs again when the stored cookie
    // string changes. poToken is true when the map returned by M for that string contains a
    // SAPISID key. When it is true, the relay switch is not drawn.
    val poToken = remember(visitorData) {
        io.ktor.network.sockets.p_2.M(visitorData).containsKey("SAPISID")
    }

    // Enabled clients, in display order
    val playerClientOrder = listOf(
        Pair("WEB_REMIX", webRemix),
        Pair("visionOS", vision),
        Pair("WEB_CREATOR", creator),
        Pair("Android VR", androidVr),
        Pair("TVHTML5", tv),
    ).filter { (_, enabled) -> enabled }
        .map { (name, _) -> name }

    // mainFocusRequester goes on the back button. playbackButtonFocusRequester goes on the relay
    // switch when poToken is false; otherwise it goes on the WEB_REMIX switch, if the client
    // section is drawn.
    val mainFocusRequester = remember { FocusRequester() }
    val playbackButtonFocusRequester = remember { FocusRequester() }

    // The keys are the two values that move playbackButtonFocusRequester from one switch to
    // another.
    RequestInitialFocus(playbackButtonFocusRequester, keys = arrayOf(poToken, isRelayMode))

    Column(
        Modifier
            .windowInsetsPadding(LocalPlayerAwareWindowInsets.current)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(Modifier.height(SettingsGroupSpacing))

        // When SAPISID is present, no switch here can change the mode, so whatever mode is already
        // stored stays in effect.
        if (!poToken) {
            SettingsGroup(
                title = stringResource(R.string.stream_relay_group),
                items = listOf {
                    // Checking the switch stores RELAY and unchecking it stores DIRECT. The
                    // checked state is read back from the stored mode rather than kept locally.
                    SwitchPreference(
                        title = stringResource(R.string.stream_relay_group),
                        checked = isRelayMode,
                        onCheckedChange = { enabled ->
                            currentSourceMode = if (enabled) ConnectionType.RELAY else ConnectionType.DIRECT
                        },
                        modifier = Modifier.focusRequester(playbackButtonFocusRequester),
                    )
                },
            )
        }

        // In relay mode everything below is skipped. Only the relay switch remains, and when
        // poToken is true the body holds just the leading spacer.
        if (!isRelayMode) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 12.dp),
            ) {
                Text(
                    text = stringResource(R.string.stream_source_order),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.height(8.dp))
                // horizontalScroll lets a row of up to five chips run past the screen width
                // instead of wrapping.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // playerClientOrder keeps only enabled names, in its own fixed order. For
                    // example, with webRemix, creator and tv on and the rest off, the chips read
                    // WEB_REMIX, WEB_CREATOR, TVHTML5. With all five off, the row is empty.
                    for (client in playerClientOrder) {
                        Surface(
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.secondaryContainer,
                        ) {
                            Text(
                                text = client,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            )
                        }
                    }
                }
            }

            // The switches are grouped as WEB_REMIX and TVHTML5, then visionOS and Android VR,
            // then WEB_CREATOR. This order differs from the chip row above, so reordering one does
            // not affect the other.
            SettingsGroup(
                title = stringResource(R.string.stream_source_web_clients),
                items = listOf(
                    {
                        SwitchPreference(
                            title = "WEB_REMIX",
                            checked = webRemix,
                            onCheckedChange = onWebRemixChange,
                            // Without the relay group this is the first item to focus
                            modifier = if (poToken) {
                                Modifier.focusRequester(playbackButtonFocusRequester)
                            } else {
                                Modifier
                            },
                        )
                    },
                    {
                        SwitchPreference(
                            title = "TVHTML5",
                            checked = tv,
                            onCheckedChange = onTvChange,
                        )
                    },
                ),
            )
            // Each lambda in items is one switch, and each switch reads and writes only its own
            // preference.
            SettingsGroup(
                title = stringResource(R.string.stream_source_native_clients),
                items = listOf(
                    {
                        SwitchPreference(
                            title = "visionOS",
                            checked = vision,
                            onCheckedChange = onVisionChange,
                        )
                    },
                    {
                        SwitchPreference(
                            title = "Android VR",
                            checked = androidVr,
                            onCheckedChange = onAndroidVrChange,
                        )
                    },
                ),
            )
            // WEB_CREATOR sits alone in its group, so this list holds a single lambda.
            SettingsGroup(
                title = stringResource(R.string.stream_source_creator_clients),
                items = listOf {
                    SwitchPreference(
                        title = "WEB_CREATOR",
                        checked = creator,
                        onCheckedChange = onCreatorChange,
                    )
                },
            )
        }
    }

    // The top bar is composed after the scrolling body and takes scrollBehavior from the caller.
    // Its back button calls navigateUp. Pressing down from the back button moves focus to the
    // switch holding playbackButtonFocusRequester, which is the topmost setting shown.
    TopAppBar(
        title = { Text(stringResource(R.string.stream_source)) },
        navigationIcon = {
            IconButton(
                onClick = { navController.navigateUp() },
                modifier = Modifier
                    .focusRequester(mainFocusRequester)
                    .focusProperties { down = playbackButtonFocusRequester },
            ) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
            }
        },
        colors = settingsTopAppBarColors(),
        scrollBehavior = scrollBehavior,
    )
}
