/*
 * Turns one emitted options value into a database query flow and forwards everything it emits to
 * the downstream collector. Each mode expects a particular shape of value built from Pair, Triple,
 * Boolean and enum values, and unpacks it with unchecked casts, so a value of the wrong shape
 * fails with ClassCastException. Song and album results are wrapped in FilteredFlow or
 * FilteredCollector together with the Boolean flag and a fixed number per query.
 */
package app.prefs

import app.database.migration.AppDatabase
import app.prefs.AlbumFilter
import app.prefs.AlbumSortType
import app.prefs.ArtistSortType
import app.prefs.SongFilter
import app.prefs.SongSortType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the database query matching the latest options; [mode] selects which family of queries is used.
internal class LoadFlowFunction(
    private val database: AppDatabase,
    private val mode: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                val flag = value as Boolean
                collector.emitAll(database.quickPicks(flag))
            }
            1 -> {
                // Mode 1 expects Pair(Triple(SongFilter, SongSortType, descending), flag); the
                // filter's ordinal picks library, all or downloaded songs, and an ordinal above 2
                // throws NoWhenBranchMatchedException.
                val pair = value as Pair<*, *>
                val triple = pair.first as Triple<*, *, *>
                val flag = pair.second as Boolean
                val filter = triple.first as SongFilter
                val sortType = triple.second as SongSortType
                val descending = triple.third as Boolean
                val flow = when (filter.ordinal) {
                    0 -> FilteredFlow(database.librarySongs(sortType, descending), flag, 4)
                    1 -> FilteredFlow(database.songs(sortType, descending), flag, 5)
                    2 -> FilteredFlow(database.downloadedSongs(sortType, descending), flag, 6)
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emitAll(flow)
            }
            2 -> {
                val flag = value as Boolean
                // Unlike the other modes, this one collects directly, wrapping the downstream
                // collector in FilteredCollector instead of emitting a wrapped flow.
                database.songs(SongSortType.CREATE_DATE, true)
                    .collect(FilteredCollector(collector, flag, 11))
            }
            3 -> {
                val pair = value as Pair<*, *>
                val sortType = pair.first as ArtistSortType
                val descending = pair.second as Boolean
                collector.emitAll(database.artists(sortType, descending))
            }
            else -> {
                // Any mode other than 0 to 3 lands here and expects Pair(Triple(AlbumFilter,
                // AlbumSortType, descending), Pair(flag, extraFlag)); extraFlag is passed only to
                // the plain albums query.
                val pair = value as Pair<*, *>
                val triple = pair.first as Triple<*, *, *>
                val flags = pair.second as Pair<*, *>
                val filter = triple.first as AlbumFilter
                val sortType = triple.second as AlbumSortType
                val descending = triple.third as Boolean
                val flag = flags.first as Boolean
                val extraFlag = flags.second as Boolean
                val flow = when (filter.ordinal) {
                    0 -> FilteredFlow(database.libraryAlbums(sortType, descending), flag, 7)
                    1 -> FilteredFlow(database.likedAlbums(sortType, descending), flag, 8)
                    2 -> FilteredFlow(database.albums(sortType, descending, extraFlag), flag, 9)
                    3 -> FilteredFlow(database.downloadedAlbums(sortType, descending), flag, 10)
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emitAll(flow)
            }
        }
    }
}
