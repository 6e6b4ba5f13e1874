/*
 * Signs the user out. It clears every WebView cookie, then wipes player preferences in the
 * DataStore, and finally drops the cookie, auth token and account id held by
 * ContentFilterRepository.
 */
package app.core4

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import app.artist.getDataStore2
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.innertube.ContentFilterRepository

public class Logout {
    public suspend fun logout(context: Context) {
        // Cookie errors are only logged, so the preference and session clearing below still runs.
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e:Exception) {
            Log.w("App", "Error clearing cookies during logout: ${e.message}")
        }

        val store = getDataStore2(context)
        store.edit(ClearPlayerPreferences())
        ContentFilterRepository.setCookie(null)
        ContentFilterRepository.session.authToken = null
        ContentFilterRepository.session.accountId = null
    }
}
