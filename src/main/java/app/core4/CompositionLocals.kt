package app.core4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.artist.SyncUtils
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.database.migration.AppDatabase
import app.ui.DialogState

/**
 * The composition locals MainContentLambda provides around the main screen, one definition each; the screens'
 * other import paths for the same names point here.
 */

/** The player connection (MusicService bound through ServiceLink); null until the service binds. */
val LocalPlayerConnection: ProvidableCompositionLocal<PlayerViewModel?> = staticCompositionLocalOf { null }

/** The same connection under the names some screens read it by. */
val LocalPlayerViewModel: ProvidableCompositionLocal<PlayerViewModel?> get() = LocalPlayerConnection
val LocalPlayerController: ProvidableCompositionLocal<PlayerViewModel?> get() = LocalPlayerConnection

val LocalDatabase: ProvidableCompositionLocal<AppDatabase> =
    staticCompositionLocalOf { error("LocalDatabase is provided by the main screen") }

/** The download state holder (MainActivity.stateHolder). */
val LocalDownloadUtil: ProvidableCompositionLocal<DownloadController> =
    staticCompositionLocalOf { error("LocalDownloadUtil is provided by the main screen") }
val LocalDownloadController: ProvidableCompositionLocal<DownloadController> get() = LocalDownloadUtil

val LocalSyncUtils: ProvidableCompositionLocal<SyncUtils> =
    staticCompositionLocalOf { error("LocalSyncUtils is provided by the main screen") }

/** The state of the menu bottom sheet and of the dialog host (one DialogState each). */
val LocalMenuState: ProvidableCompositionLocal<DialogState> = staticCompositionLocalOf { DialogState() }
val LocalDialogState: ProvidableCompositionLocal<DialogState> = staticCompositionLocalOf { DialogState() }
