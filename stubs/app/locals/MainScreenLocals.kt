// app.locals.* -> the main screen's composition locals in app.core4 (MainScreenLocals.kt, WindowInsetsLocals.kt): the same locals under another package
package app.locals

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ProvidableCompositionLocal
import app.cast.DownloadController

val LocalPlayerAwareWindowInsets: ProvidableCompositionLocal<WindowInsets> get() = app.core4.LocalPlayerAwareWindowInsets
val LocalDownloadUtil: ProvidableCompositionLocal<DownloadController> get() = app.core4.LocalDownloadUtil
