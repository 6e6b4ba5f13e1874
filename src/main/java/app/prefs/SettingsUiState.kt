package app.prefs

/** The song cache limit (MB) while none is stored; the player cache (ProviderFactory) uses the same. */
const val DEFAULT_MAX_SONG_CACHE_SIZE_MB = 1024

/** The image cache limit (MB) while none is stored. */
const val DEFAULT_MAX_IMAGE_CACHE_SIZE_MB = 512

/** The text fields of the sync and cache settings, as SyncViewModel reads them from the settings. */
data class SettingsUiState(
    val maxSyncItemsInput: String,
    val syncItemsInput: String,
    val playlistLastUpdatedLimit: String,
    val maxImageCacheSizeInput: String,
    val maxSongCacheSizeInput: String,
)
