package app.core4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.cast.PlayerViewModel

/**
 * The player-connection locals MainContentLambda provides around the main screen (the others are in
 * src/main/java/app/core4/MainScreenLocals.kt); they wait for app.cast.PlayerViewModel. The screens' other import
 * paths for the same names point here.
 */

/** The player connection (MusicService bound through ServiceLink); null until the service binds. */
val LocalPlayerConnection: ProvidableCompositionLocal<PlayerViewModel?> = staticCompositionLocalOf { null }

/** The same connection under the names some screens read it by. */
val LocalPlayerViewModel: ProvidableCompositionLocal<PlayerViewModel?> get() = LocalPlayerConnection
val LocalPlayerController: ProvidableCompositionLocal<PlayerViewModel?> get() = LocalPlayerConnection
val LocalViewModel: ProvidableCompositionLocal<PlayerViewModel?> get() = LocalPlayerConnection
