package app.prefs

import app.database.migration.AppDatabase
import app.db.entities.Artist
import app.paging.ReadSummary

// Block for the database's query call: writes [search] together with [exhausted].
class DatabaseQueryAction(
    private val text: Int,
    private val search: Artist,
    private val exhausted: ReadSummary
): (AppDatabase) -> Unit{
    /**
     * Updates search and exhausted in one update call; text is not used.
     */
    override fun invoke(p1: AppDatabase) {
        p1.update(
            search,
            exhausted
        )
    }

}
