package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.settings.PlaylistSyncKey

/** Whether saved playlists follow the signed-in account (the "playlistSync" setting). */
enum class SyncState { ENABLED, DISABLED }

/** The stored playlist-sync state; null when the setting was never written. */
fun Preferences.syncState(): SyncState? =
    this[PlaylistSyncKey]?.let { enabled -> if (enabled) SyncState.ENABLED else SyncState.DISABLED }
