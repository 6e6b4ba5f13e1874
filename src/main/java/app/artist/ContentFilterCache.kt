/*
 * Keeps filter items in an in-memory map keyed by id and filters them by config; refreshAndFilter
 * loads the map from the database only when filtering the current map yields nothing.
 */
package app.artist

import com.talvito.ellavan.utils.ContentFilterConfig
import app.database.migration.AppDatabase
import app.db.entities.FilterItem
import app.db.entities.id
import app.db.entities.isFemaleSinger

object ContentFilterCache {
    @Volatile
    var cache: Map<String, FilterItem> = emptyMap()

    fun filterEntries(config: ContentFilterConfig): ArrayList<FilterItem> {
        val list = ArrayList<FilterItem>()
        for (item in cache.values) {
            if (matchesFilter(item, config)) list.add(item)
        }
        return list
    }

    /**
     * Example: with filters enabled and female singers not allowed, a female-singer entry gives
     * false; turning either setting the other way gives true.
     */
    fun matchesFilter(entry: FilterItem, config: ContentFilterConfig): Boolean =
        !config.filtersEnabled || config.allowFemaleSingers || !entry.isFemaleSinger

    fun indexEntries(entries: List<FilterItem>) {
        // The whole map is swapped in one assignment, and on duplicate ids associateBy keeps the
        // last entry.
        cache = entries.associateBy { it.id }
    }

    suspend fun refreshAndFilter(db: AppDatabase, config: ContentFilterConfig): ArrayList<FilterItem> {
        val cached = filterEntries(config)
        if (cached.isNotEmpty()) return cached

        runCatching { indexEntries(db.dao.getFilterEntries()) }
        return filterEntries(config)
    }
}
