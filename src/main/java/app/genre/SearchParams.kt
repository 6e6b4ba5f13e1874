package app.genre

import android.content.Context

/** The catalog's search options as the settings hold them now (see [ConnectionCheck]). */
suspend fun buildSearchParams(context: Context): SearchOptions = ConnectionCheck.check(context)
