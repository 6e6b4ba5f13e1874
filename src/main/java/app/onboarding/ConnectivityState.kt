// Missing from the code: rememberConnectivityState, written from its call in OnboardingFiltersKt (the Continue
// button waits for a connection): the app's NetworkConnectivity as an OnboardingConnectivity.
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.artist.NetworkConnectivity
import app.core4.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** Checking until the connection has been read once on entry, then connected while the network has internet. */
@Composable
fun rememberConnectivityState(): OnboardingConnectivity {
    val context = LocalContext.current
    val connectivity = remember {
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .networkConnectivityProvider.get() as NetworkConnectivity
    }
    val checked = remember { mutableStateOf<Boolean?>(null) }
    val connected = connectivity.isConnected.collectAsState()
    LaunchedEffect(connectivity) { checked.value = connectivity.checkOnline() }
    return OnboardingConnectivity(connected.value || checked.value == true, checked.value == null)
}
