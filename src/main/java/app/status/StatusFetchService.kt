package app.status

import android.content.Context
import com.talvito.ellavan.net.NetConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches the status (story) feeds named by the status-sources configuration. Each source
 * ([StatusProvider]) is a PostgREST service at [StatusProvider.baseUrl] that takes its
 * [StatusProvider.apiKey] both as `apikey` and as a bearer token:
 * - `public_creators`: the creators (`id, slug, display_name, avatar_path, recent_post_ids,
 *   recent_post_kinds`; the recent lists newest first), limited to the source's categories when it
 *   names any;
 * - `public_posts?creator_id=eq.<id>`: a creator's posts, oldest first, in pages of 100.
 * Built once by the singleton component. Blocking: callers run it off the main thread.
 */
class StatusFetchService(val context: Context) {

    /** The creators [provider] lists, each tagged with the provider's network. */
    fun fetchCreators(provider: StatusProvider): List<StatusCreator> {
        val categories = provider.entries
        val url = provider.baseUrl + "/public_creators" +
            "?select=id,slug,display_name,avatar_path,recent_post_ids,recent_post_kinds" +
            (if (categories.isEmpty()) "" else "&category_id=in.(" + categories.joinToString(",") { encode(it) } + ")") +
            "&order=display_name.asc"
        val rows = JSONArray(get(url, provider.apiKey))
        return (0 until rows.length()).map { i ->
            val o = rows.getJSONObject(i)
            StatusCreator(
                id = o.getString("id"),
                slug = o.optString("slug"),
                displayName = o.optString("display_name"),
                avatarPath = o.nonEmpty("avatar_path"),
                recentPostIds = strings(o.optJSONArray("recent_post_ids")),
                recentPostKinds = strings(o.optJSONArray("recent_post_kinds")),
                source = provider.type,
            )
        }
    }

    /** All public posts of [creatorId] at [provider], oldest first (pages of 100 until a short one). */
    fun fetchPosts(provider: StatusProvider, creatorId: String): List<StatusPost> {
        val result = ArrayList<StatusPost>()
        val pageSize = 100
        var offset = 0
        while (true) {
            val url = provider.baseUrl + "/public_posts" +
                "?creator_id=eq." + encode(creatorId) +
                "&select=id,kind,media_path,thumb_path,caption,text_body,text_bg_color,link_url,duration_seconds,posted_at,view_count,download_count" +
                "&order=posted_at.asc" +
                "&limit=" + pageSize +
                "&offset=" + offset
            val rows = JSONArray(get(url, provider.apiKey))
            for (i in 0 until rows.length()) {
                val o = rows.getJSONObject(i)
                result.add(
                    StatusPost(
                        id = o.getString("id"),
                        kind = o.getString("kind"),
                        mediaPath = o.nonEmpty("media_path"),
                        thumbPath = o.nonEmpty("thumb_path"),
                        caption = o.nonEmpty("caption"),
                        textBody = o.nonEmpty("text_body"),
                        textBgColor = o.nonEmpty("text_bg_color"),
                        linkUrl = o.nonEmpty("link_url"),
                        durationSeconds = if (o.isNull("duration_seconds")) null else o.getInt("duration_seconds"),
                        postedAt = o.optString("posted_at"),
                        viewCount = o.optInt("view_count", 0),
                        downloadCount = o.optInt("download_count", 0),
                        source = provider.type,
                    ),
                )
            }
            if (rows.length() < pageSize) break
            offset += pageSize
        }
        return result
    }

    private fun get(url: String, key: String): String {
        val conn = URL(NetConfig.url(url)).openConnection() as HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 10000
        conn.setRequestProperty("apikey", key)
        conn.setRequestProperty("Authorization", "Bearer $key")
        try {
            // An error status throws here (the body is not read).
            return conn.inputStream.use { it.reader().readText() }
        } finally {
            conn.disconnect()
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun JSONObject.nonEmpty(key: String): String? =
        if (isNull(key)) null else optString(key).takeIf { it.isNotEmpty() }

    private fun strings(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }
}
