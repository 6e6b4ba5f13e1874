package androidx.compose.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.datastore.preferences.core.edit
import app.artist.PreferenceState
import app.artist.dataStore
import app.settings.PreferenceKeys
import com.obdenix.innertube.InnerTube
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An app lambda the shrinker placed in this package: an AndroidView factory, by kind. Kind 2 (WebViewScreen, the
 * `login` route): the sign-in WebView. It is left in [webViewRef] (the screen's back handler steps back through its
 * pages while [canGoBack], which the WebView's client sets on each history change) and opens the music site; when a
 * page it shows has a signed-in cookie (one holding SAPISID, as PreferenceKeys.cookieKey says), that cookie is saved
 * as the InnerTube cookie and [signedIn] turns true, once.
 * The six web preference states are taken as the screen hands them over; no caller shows what the page writes
 * into them, so this factory leaves them as they are.
 */
class z1_2(
    private val webViewRef: y_2,
    private val scope: CoroutineScope,
    private val sadg: PreferenceState<String>,
    private val highArp: PreferenceState<String>,
    private val highVal: PreferenceState<String>,
    private val signedIn: MutableState<Boolean>,
    private val neet: PreferenceState<String>,
    private val sigma: PreferenceState<String>,
    private val sjsb: PreferenceState<String>,
    private val canGoBack: MutableState<Boolean>,
    private val kind: Int,
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView = when (kind) {
        2 -> signInWebView(context)
        else -> error("z1_2: no kind $kind")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun signInWebView(context: Context): WebView {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val cookie = url?.let { CookieManager.getInstance().getCookie(it) } ?: return
                if (signedIn.value || !InnerTube.parseCookieString(cookie).containsKey("SAPISID")) return
                signedIn.value = true
                val appContext = context.applicationContext
                scope.launch { appContext.dataStore.edit { it[PreferenceKeys.cookieKey] = cookie } }
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                canGoBack.value = view.canGoBack()
            }
        }
        webViewRef.a = webView
        webView.loadUrl(InnerTube.ORIGIN)
        return webView
    }
}
