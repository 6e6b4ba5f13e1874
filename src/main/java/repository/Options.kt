package repository

import android.content.Context
import app.genre.ConnectionCheck

/** The catalog's search options under the path `repository.*` callers import them by (one definition: app.genre). */
typealias SearchOptions = app.genre.SearchOptions

/** The catalog request options as the settings hold them now (see [ConnectionCheck]). */
suspend fun readOptions(context: Context): SearchOptions = ConnectionCheck.resolve(context)
