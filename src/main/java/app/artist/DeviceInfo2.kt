/*
 * Bundles device and app details, and defaults the manufacturer, model and Android release to this
 * device's Build values.
 */
package app.artist

import android.os.Build

data class DeviceInfo(
    val deviceName: String,
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    val androidVersion: String = Build.VERSION.RELEASE,
    val sdkVersion: Int,
    val appVersion: String
)
