package okhttp3.internal.ws

import android.webkit.WebView
import kotlin.jvm.internal.y_2

/**
 * An app lambda the shrinker placed in this package. Kind 1 (WebViewScreen's BackHandler): goes back one page in the
 * WebView that the factory left in [webViewRef].
 */
class a_2(private val webViewRef: y_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (webViewRef.a as WebView?)?.goBack()
            else -> error("a_2: no kind $kind")
        }
    }
}
