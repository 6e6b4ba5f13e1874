/*
 * Keeps a table from names to filter types and decides whether a name is hidden under a
 * ContentFilterConfig; setFilters swaps in a whole new table, while shouldFilter and isBlocked
 * only read it.
 */
package app.artist

import com.talvito.ellavan.utils.ContentFilterConfig

object ContentFilters {

    /**
     * Volatile, so a table replaced by setFilters is seen by readers on other threads.
     */
    @Volatile
    private var filters: Map<String, String> = emptyMap()

    fun shouldFilter(artistName: String?, config: ContentFilterConfig): Boolean {
        if (artistName.isNullOrEmpty() || !config.filtersEnabled) return false
        val type = filters[artistName] ?: return false
        // Any listed type hides the name, except "female" when allowFemaleSingers is set; for
        // example, "global" returns true.
        return !(type == "female" && config.allowFemaleSingers)
    }

    /** Whether a result named [name] (an artist's name, or a title that is one) is hidden by [config]: [shouldFilter]. */
    fun isBlocked(name: String?, config: ContentFilterConfig): Boolean = shouldFilter(name, config)

    fun parseFilters(text: String): Map<String, String> {
        val result = ArrayList<Pair<String, String>>()
        for (token in text.split(*charArrayOf())) {
            if (token.isBlank()) continue
            val parts = token.split(*charArrayOf(), limit = 2)
            val name = parts[0].trim()
            if (name.isEmpty()) continue
            val type = (parts.getOrNull(1) ?: "").trim().lowercase()
                .ifEmpty { "global" }
            result.add(name to type)
        }
        // With duplicate names, toMap keeps the last type given.
        return result.toMap()
    }

    fun setFilters(entries: Map<String, String>) {
        filters = entries.entries.mapNotNull { (k, v) ->
            val key = k.trim()
            if (key.isEmpty()) null else key to v.trim().lowercase()
        }.toMap()
    }
}
