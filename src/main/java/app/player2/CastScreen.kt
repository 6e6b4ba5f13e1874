/*
 * Shows the cast screen: a top bar with a back button and a title, then the receivers found by the
 * service's discovery and cast manager once MusicService is bound. A DisposableEffect holds the
 * binding for as long as the screen is composed, and a searching indicator stands in until the
 * binder arrives. A tap on a device runs the service's connector on the service's own scope with
 * the current media metadata. Local connecting, connectedTo and message state turn the result into
 * row status text or an error line. A second, non-composable CastScreen overload wraps the first
 * for callers that pass the composer and flags directly.
 */
@file:JvmName("CastScreenKt")

package app.player2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cast.CastConnectionFailed
import app.cast.CastConnectionIdle
import app.cast.CastStreamFailed
import app.cast.MusicServiceBinder
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.launch
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.ProtocolType
import player.SearchingIndicator

/**
 * The cast screen: binds [MusicService], starts a scan for receivers on the local network
 * (`castDiscovery`, Android NSD), lists what the session manager found, and hands the playing song to
 * the device tapped (`castConnector.connectAndNotify`). [onBack] leaves the screen.
 */
@Composable
fun CastScreen(onBack: () -> Unit) {
    // Null until onServiceConnected delivers a MusicServiceBinder, and null again after the
    // service disconnects.
    val service = rememberBoundMusicService()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.cast_back))
            }
            Text(stringResource(R.string.cast_screen_title), style = MaterialTheme.typography.titleLarge)
        }
        if (service == null) {
            SearchingIndicator(currentComposer, 0)
        } else {
            CastDevices(service)
        }
    }
}

/** The lowered callers' form (`ActionLambda2` kinds 6 and 7): `CastScreen(changed, onBack, composer)`. */
@Suppress("UNCHECKED_CAST")
fun CastScreen(changed: Int, onBack: Function0<*>, composer: Composer) {
    // onBack is called through its Function0 form and its result is dropped; the caller's changed
    // flags are passed on as they are.
    val body: @Composable () -> Unit = { CastScreen { onBack.invoke() } }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

@Composable
private fun CastDevices(service: MusicService) {
    val manager = service.castManager
    // The LaunchedEffect below is keyed on this object, so a different discovery object starts a
    // new scan.
    val discovery = service.castDiscovery.value
    val devices by manager.devicesFlow.collectAsState()
    val connection by manager.connectionState.collectAsState()
    val scanning by discovery.scanning.collectAsState()
    // Per-screen UI state: the device being connected (which also disables every row), the device
    // last connected here, and the last error text; all three are lost when the composable leaves
    // composition.
    var connecting by remember { mutableStateOf<String?>(null) }
    var connectedTo by remember { mutableStateOf<String?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current

    // Keyed on the discovery object, so recomposition does not restart the scan.
    LaunchedEffect(discovery) { discovery.start() }

    Column(Modifier.fillMaxWidth()) {
        // An empty list shows the indicator while scanning and a no-devices message once scanning
        // stops; when devices exist, neither is shown.
        if (devices.isEmpty() && scanning) {
            SearchingIndicator(currentComposer, 0)
        } else if (devices.isEmpty()) {
            Text(stringResource(R.string.cast_no_devices), Modifier.padding(16.dp))
        }
        for (device in devices) {
            // A row counts as connected only if it is the device connected from this screen and
            // the manager reports Connected; a connection made elsewhere marks no row.
            val isConnected = connectedTo == device.name && connection is DeviceConnectionState.Connected
            val status = when {
                connecting == device.name -> stringResource(R.string.cast_connecting)
                isConnected -> stringResource(R.string.cast_connected)
                else -> null
            }
            DeviceRow(
                icon = R.drawable.cast,
                name = device.name,
                onClick = {
                    if (connecting == null && !isConnected) {
                        // Set before the launch so that every row is disabled until the result
                        // arrives, which keeps a second tap from starting another hand-off.
                        connecting = device.name
                        message = null
                        // On the service's scope: the hand-off goes on if the screen is left meanwhile.
                        service.scope.launch {
                            // Uses the metadata current at the time of the tap; a later song
                            // change does not reach this call.
                            val result = service.castConnector.connectAndNotify(device, service.currentMediaMetadata.value)
                            // Cleared whatever the result, so the rows become tappable again after
                            // a failure as well.
                            connecting = null
                            // CastConnectionIdle is taken as success and records the device; both
                            // failures leave connectedTo as it was and fill the error line.
                            when (result) {
                                CastConnectionIdle -> connectedTo = device.name
                                is CastConnectionFailed -> message = context.getString(R.string.cast_connect_failed, result.deviceName)
                                CastStreamFailed -> message = context.getString(R.string.cast_stream_failed)
                            }
                        }
                    }
                },
                title = device.name,
                subtitle = listOfNotNull(protocolLabel(device), status).joinToString(" · "),
                enabled = connecting == null,
            )
        }
        // The error stays on screen until the next tap on a device clears it.
        message?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        // The button follows the manager's state, not connectedTo, so it shows for any Connected
        // state.
        if (connection is DeviceConnectionState.Connected) {
            // connectedTo is cleared at once, and the button goes away when the manager's state
            // changes.
            TextButton(onClick = { manager.disconnect(); connectedTo = null }, modifier = Modifier.padding(8.dp)) {
                Text(stringResource(R.string.cast_disconnect))
            }
        }
    }
}

/**
 * The when has no else branch, so as an expression it compiles only while these cases cover every
 * ProtocolType; a new protocol must be added here.
 */
private fun protocolLabel(device: DeviceInfo): String = when (device.protocol) {
    ProtocolType.F_CAST -> "FCast"
    ProtocolType.CHROMECAST -> "Chromecast"
}

/**
 * One device of the list: its [icon], [title] and [subtitle]; [name] is the device the row stands for
 * (the icon's description). A tap runs [onClick] while [enabled].
 */
@Composable
fun DeviceRow(
    icon: Int,
    name: String,
    onClick: () -> Unit,
    title: String?,
    subtitle: String?,
    enabled: Boolean = true,
) {
    // The whole row is the tap target; with enabled false, clickable ignores taps.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = name, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        Column {
            // A null title falls back to the device name.
            Text(title ?: name, style = MaterialTheme.typography.bodyLarge)
            // A null or empty subtitle adds no second line; from CastDevices the subtitle always
            // holds at least the protocol label.
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** Binds [MusicService] for as long as the caller is composed; null until it is bound. */
@Composable
private fun rememberBoundMusicService(): MusicService? {
    val context = LocalContext.current
    var service by remember { mutableStateOf<MusicService?>(null) }
    // Keyed on the context: a new context unbinds the old connection in onDispose and binds again.
    DisposableEffect(context) {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // A binder of any other type leaves service null, so the screen keeps showing the
                // indicator.
                service = (binder as? MusicServiceBinder)?.service
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                service = null
            }
        }
        // BIND_AUTO_CREATE creates the service if it is not running; the result says whether the
        // binding was started.
        val bound = context.bindService(Intent(context, MusicService::class.java), connection, Context.BIND_AUTO_CREATE)
        // unbindService throws IllegalArgumentException for a connection that was never bound, so
        // it is called only when bindService returned true.
        onDispose { if (bound) context.unbindService(connection) }
    }
    return service
}
