/*
 * Mirrors into a Compose boolean state whether ButtonMapperAccessibilityService is listed as
 * enabled in secure settings. Each onChange call rereads both settings and overwrites the state,
 * so the state only updates when the observer fires for a URI it is registered on.
 */
package app.artist

import android.content.ComponentName
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.talvito.ellavan.accessibility.ButtonMapperAccessibilityService

// Publishes whether the button mapper accessibility service is currently enabled.
class AccessibilityServiceObserver(
    handler: Handler,
    private val state: MutableState<Boolean>,
    private val context: Context,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // An unset ACCESSIBILITY_ENABLED reads as 0, so it counts as disabled.
        val enabled = Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1

        if (enabled) {
            val settingValue = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            if (settingValue != null) {
                // The setting joins flattened component names with colons, so "a/.X:b/.Y" yields
                // two entries.
                val colonSplitter = TextUtils.SimpleStringSplitter(':')
                colonSplitter.setString(settingValue)
                while (colonSplitter.hasNext()) {
                    val service = colonSplitter.next()
                    val componentName = ComponentName(context, ButtonMapperAccessibilityService::class.java).flattenToString()
                    if (service.equals(componentName, ignoreCase = true)) {
                        state.value = true
                        return
                    }
                }
            }
        }

        // Reached when accessibility is off, the setting is null, or no entry matches.
        state.value = false
    }
}
