package ui

import app.status.StatusProvider
import app.status.StatusSource
import app.status.StatusSourcesConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * The stored form of the status-sources configuration (the settings key
 * `statusSourcesConfig`): a JSON object
 * `{"updatedAt": <epoch ms>, "sources": [{"id", "type": "JEWISH_STATUS"|"YID_STATUS", "baseUrl",
 * "apiKey", "categoryIds": [..], "musicKeywords": [..]}]}`. A source of an unknown type is skipped.
 */
object StatusSourcesParser {
    /** The configuration in [text], or null when it is blank or not a configuration. */
    @JvmStatic
    fun parse(text: String?): StatusSourcesConfig? {
        if (text.isNullOrBlank()) return null
        return runCatching {
            val root = JSONObject(text)
            val array = root.optJSONArray("sources") ?: JSONArray()
            val sources = (0 until array.length()).mapNotNull { i ->
                val o = array.getJSONObject(i)
                val type = runCatching { StatusSource.valueOf(o.getString("type")) }.getOrNull() ?: return@mapNotNull null
                StatusProvider(
                    o.getString("id"),
                    type,
                    o.getString("baseUrl").trimEnd('/'),
                    o.optString("apiKey"),
                    strings(o.optJSONArray("categoryIds")),
                    strings(o.optJSONArray("musicKeywords")),
                )
            }
            StatusSourcesConfig(root.optLong("updatedAt", 0L), sources)
        }.getOrNull()
    }

    private fun strings(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }
}
