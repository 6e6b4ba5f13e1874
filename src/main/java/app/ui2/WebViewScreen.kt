package app.ui2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.core4.LocalScreenInsets
import app.navigation.NavigationIconContent
import app.artist.rememberPreference
import app.settings.PreferenceKeys
import app.ui.topBarColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(
    navController: NavController
) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Each preference is remembered state, and every one defaults to an empty string.
    val gethighval = rememberPreference(PreferenceKeys.HighValKey, "")
    val gethigharp = rememberPreference(PreferenceKeys.HighArpKey, "")
    val getsadg = rememberPreference(PreferenceKeys.SadgKey, "")
    val getneet = rememberPreference(PreferenceKeys.NeetKey, "")
    val getsigma = rememberPreference(PreferenceKeys.SigmaKey, "")
    val getsjsb = rememberPreference(PreferenceKeys.SjsbKey, "")

    // Flag shared with the WebView factory, which starts out false.
    val mine = remember { mutableStateOf(false) }

    // Holds the WebView once the factory has created it; remembered, so the back handler still reaches it after a
    // recomposition.
    val webViewRef = remember { kotlin.jvm.internal.y_2(0) }

    // Whether the WebView has a page to go back to, set by its client as its history changes.
    val canGoBack = remember { mutableStateOf(false) }

    // The factory receives the holder, scope, preferences and flags so the created WebView can use
    // them.
    AndroidView(
        factory = androidx.compose.runtime.z1_2(
            webViewRef, scope, getsadg, gethigharp, gethighval, mine, getneet, getsigma, getsjsb, canGoBack, 2
        ),
        modifier = Modifier.windowInsetsPadding(LocalScreenInsets.current).fillMaxSize(),
    )

    TopAppBar(
        title = webViewTitle,
        navigationIcon = { NavigationIconContent(navController, 20)() },
        colors = topBarColors(),
    )

    BackHandler(
        enabled = canGoBack.value,
        onBack = okhttp3.internal.ws.a_2(webViewRef, 1),
    )
}
