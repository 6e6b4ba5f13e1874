// locals.* -> the main screen's composition locals in app.core4 (MainScreenLocals.kt, WindowInsetsLocals.kt): the same locals under a made-up package
package locals

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ProvidableCompositionLocal
import app.cast.DownloadController
import app.database.migration.AppDatabase
import app.ui.DialogState

val LocalPlayerAwareWindowInsets: ProvidableCompositionLocal<WindowInsets> get() = app.core4.LocalPlayerAwareWindowInsets
val LocalDownloadUtil: ProvidableCompositionLocal<DownloadController> get() = app.core4.LocalDownloadUtil
val LocalMenuState: ProvidableCompositionLocal<DialogState> get() = app.core4.LocalMenuState
val LocalDatabase: ProvidableCompositionLocal<AppDatabase> get() = app.core4.LocalDatabase
