package settings

import app.settings.PreferenceKeys

/** The offline subset's preference keys as the subset reader names them. */
object SubsetKeys {
    /** When the live shards were downloaded: the time the subset sync stores on success. */
    @JvmField val DOWNLOADED_AT = PreferenceKeys.subsetLastSyncMillis
}
