package app.status

import android.content.Context

/**
 * Fetches the status (story) feeds named by the status-sources configuration. Built once by the
 * singleton component; its fetch members join with the status feed's client.
 */
class StatusFetchService(val context: Context)
