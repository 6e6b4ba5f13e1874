package app.status

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object StatusDateFormatter {

    private val dateFormatter = DateTimeFormatter.ofPattern("MMM d · h:mm a", Locale.US)

    /**
     * Returns an empty string when postedAt is not a zoned ISO timestamp.
     */
    fun formatPostedAt(postedAt: String): String {
        val zone = ZoneId.systemDefault()
        return try {
            dateFormatter.format(
                ZonedDateTime.parse(postedAt).withZoneSameInstant(zone),
            )
        } catch (_: Exception) {
            ""
        }
    }

    // Picks the given day if any post falls on it, else the first post's day, and returns
    // that day's first index together with its first unseen post (or its last post).
    fun findScrollRange(posts: List<StatusPost>, seen: Set<String>, today: String?): StatusScrollTarget {
        val zone = ZoneId.systemDefault()
        // An empty list yields a target of (0, 0).
        if (posts.isEmpty()) return StatusScrollTarget(0, 0)

        val day = if (posts.any { toDay(it.postedAt, zone) == today }) today else toDay(
            posts.first().postedAt, zone
        )
        val start = posts.indexOfFirst { toDay(it.postedAt, zone) == day }.takeIf { it >= 0 } ?: 0
        // If no post falls on day, e.g. all timestamps unparseable, last is -1 and is lifted to
        // start.
        val last = posts.indexOfLast { toDay(it.postedAt, zone) == day }.coerceAtLeast(start)
        val scrollTarget =
            (start..last).firstOrNull { posts[it].id !in seen } ?: last
        return StatusScrollTarget(start, scrollTarget)
    }

    /**
     * Returns an ISO date such as "2024-03-05" in the given zone, or null when parsing fails.
     */
    fun toDay(postedAt: String, zone: ZoneId): String? = try {
        ZonedDateTime.parse(postedAt).withZoneSameInstant(zone).toLocalDate().toString()
    } catch (_: Exception) {
        null
    }

    /** [toDay] under the name the story viewer groups posts by. */
    fun dayKey(postedAt: String, zone: ZoneId): String? = toDay(postedAt, zone)
}
