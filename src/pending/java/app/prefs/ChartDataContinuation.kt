/*
 * Turns a period kind and an offset into a start and end time, and picks the query that the tab
 * index selects.
 */
package app.prefs

import app.ui2.Song
import app.database.migration.AppDatabase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Emits the statistics query of the given tab for the period selected by data.
internal suspend fun FlowCollector<Any?>.chartData(
    tabIndex: Int,
    data: Pair<Song, Int>,
    database: AppDatabase
) {
    val (song, int) = data
    fun statsSource(from: Long, to: Long) = database.dataSource.statsBetween(from, to)
    fun topSongsSource(from: Long, limit: Int, to: Long) = database.dataSource.topSongsBetween(from, limit, to)
    fun topArtistsSource(from: Long, limit: Int, to: Long) =
        database.dataSource.topArtistsBetween(from, limit, to).map { it }
    fun topAlbumsSource(from: Long, limit: Int, to: Long) = database.dataSource.topAlbumsBetween(from, limit, to)

    val start = StringResources.periodStart(song, int)
    // The window ends now for the continuous kind or offset 0. Otherwise it ends where offset
    // minus one starts, so offset 2 spans periodStart(2) to periodStart(1).
    val end = if (song == Song.CONTINUOUS || int == 0) {
        val last = java.time.LocalDateTime.now().toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
        last
    } else {
        val last = StringResources.periodStart(song, int - 1)
        last
    }
    // Tab 0 gives stats, 1 top songs and 2 top artists, and any other index gives top albums, with
    // each top query getting a limit of -1.
    val ds = when (tabIndex) {
        0 -> statsSource(start, end)
        1 -> topSongsSource(start, -1, end)
        2 -> topArtistsSource(start, -1, end)
        else -> topAlbumsSource(start, -1, end)
    }
    // Forwards every emission of the chosen query until it completes or the collector is
    // cancelled.
    emitAll(ds)
}
