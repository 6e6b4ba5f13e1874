package app.ui2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.platform.app.InstrumentationRegistry
import com.obdenix.innertube.InnerTube
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the started app, the route "login" opens the sign-in web page under its title; Back there goes back a page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun loginRouteShowsTheSignInPage() {
        val webView = openLogin()
        rule.onNodeWithText(rule.activity.getString(R.string.login_with_google_webview)).assertExists()
        assertEquals(InnerTube.ORIGIN, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackAPageInTheSignInPage() {
        val webView = openLogin()
        // The user follows a link from the first page; the engine records both and tells the WebView's client.
        rule.runOnUiThread {
            shadowOf(webView).pushEntryToHistory(InnerTube.ORIGIN)
            shadowOf(webView).pushEntryToHistory("https://accounts.google.com/")
            shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, webView.url, false)
        }
        rule.waitForIdle()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(InnerTube.ORIGIN, webView.url)
        rule.onNodeWithText(rule.activity.getString(R.string.login_with_google_webview)).assertExists()
    }

    /** Opens the route "login" in the started app and returns its WebView. */
    private fun openLogin(): WebView {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://login"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
        return findWebView(rule.activity.window.decorView)!!
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
