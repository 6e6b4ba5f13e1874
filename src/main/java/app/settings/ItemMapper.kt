package app.settings

import app.database.migration.AppDatabase
import app.db.entities.SearchHistory

/**
 * A one-argument block chosen by [kind] over the captured [value]. Kind 14 (MainActivityTask kind 1, run by
 * AppDatabase.query): the searched text is stored in the search history (the DAO's insert(SearchHistory), which
 * nothing else of the code calls).
 */
class ItemMapper(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        14 -> (arg as AppDatabase).insert(SearchHistory(query = value as String))
        else -> throw IllegalArgumentException("ItemMapper kind $kind")
    }
}
