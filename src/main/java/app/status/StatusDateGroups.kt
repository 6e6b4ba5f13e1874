package app.status

import java.time.ZoneId

/**
 * Groups runs of consecutive [posts] that fall on the same day in [zone] (the story viewer's day
 * headers): each group names the day (ISO date, "?" for an unparsable time), its first index and
 * its length, so the groups cover every index once in order.
 */
fun statusDateGroups(posts: List<StatusPost>, zone: ZoneId = ZoneId.systemDefault()): List<StatusDateGroup> {
    val groups = ArrayList<StatusDateGroup>()
    var start = 0
    while (start < posts.size) {
        val day = StatusDateFormatter.dayKey(posts[start].postedAt, zone) ?: "?"
        var end = start + 1
        while (end < posts.size && (StatusDateFormatter.dayKey(posts[end].postedAt, zone) ?: "?") == day) end++
        groups.add(StatusDateGroup(day, start, end - start))
        start = end
    }
    return groups
}
