/*
 * JavaScript bridge whose annotated methods a WebView page can call to hand back two identifiers.
 * Each identifier is stored in one of the two MutableState holders given at construction.
 */
package app.ui2;

import android.webkit.JavascriptInterface;
import androidx.compose.runtime.MutableState;
import app.util.StringUtils;

public final class WebViewBridge {
    public final MutableState visitorIdState;
    public final MutableState dataSyncIdState;

    public WebViewBridge(MutableState mutableState, MutableState mutableState2) {
        this.visitorIdState = mutableState;
        this.dataSyncIdState = mutableState2;
    }

    @JavascriptInterface
    public final void onRetrieveDataSyncId(String str) {
        // A null input, or a result that is empty after split and trim, leaves dataSyncIdState
        // unchanged.
        String str2 = null;
        if (str != null) {
            String obj = StringUtils.trim(StringUtils.split(str, "||")).toString();
            if (obj != null && obj.length() > 0) {
                str2 = obj;
            }
        }
        if (str2 != null) {
            this.dataSyncIdState.setValue(str2);
        }
    }

    @JavascriptInterface
    public final void onRetrieveVisitorData(String str) {
        if (str != null) {
            // Blank input is dropped, just like null. Otherwise the raw, untrimmed string is
            // stored in visitorIdState and also passed to StringUtils.store along with 20.
            if (StringUtils.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                this.visitorIdState.setValue(str);
                StringUtils.store(20, str);
            }
        }
    }
}
