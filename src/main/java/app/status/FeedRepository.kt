package app.status

import android.content.Context

/**
 * The status (story) feed shown by the status screens, loaded through [fetchService]. Built once
 * by the singleton component; its feed members join with the status screens.
 */
class FeedRepository(
    val context: Context,
    val fetchService: StatusFetchService,
)
