/*
 * Dispatches one callback object over six behaviours chosen by the integer mode: applying an
 * offset to a scope from a slider value, recording a play of a media item, updating or inserting a
 * song row, drawing with an alpha taken from a state or a provider, and running a
 * listening-statistics query. Each mode casts both the captured value and the invocation argument
 * to the types it expects, so a mismatched pairing fails with a ClassCastException when invoked.
 * Modes 0 to 4 return Unit, and the fallback mode returns a list of listen summaries.
 */
package androidx.compose.foundation.lazy.layout

import android.database.SQLException
import androidx.compose.runtime.State as j3
import androidx.media3.common.MediaItem
import androidx.sqlite.SQLiteConnection
import com.talvito.ellavan.playback.MusicService
import app.db.entities.Event
import app.db.entities.SongEntity
import app.db.entities.SongListenSummary
import mappers.SongMapper
import models.SongItem
import slider.SliderRange
import app.database.migration.AppDatabase
import java.time.LocalDateTime
import n3.a
import n3.c

// Shared callback whose behaviour is selected by [a]; [b] and [c] are the captured values.
class z_2(
    @JvmField val b: Long,
    @JvmField val c: Any?,
    @JvmField val a: Int,
) : Function1<Any, Any> {
    /**
     * Stores the same fields as the primary constructor with the first two parameters swapped, so
     * callers can pass the captured value first.
     */
    constructor(c: Any?, b: Long, a: Int) : this(b, c, a)

/**
 * Any mode outside 0 to 4 falls through to the query branch, so a new mode must be added before
 * else.
 */
override fun invoke(target: Any): Any = when (a) {
    0 -> if (true) {
                val scope = c as b0_2
        // The offset is built from the slider's current value and the captured long, and it is
        // applied to the scope before the scope's c function is invoked.
        val offset = n3.j_2.c(((target as SliderRange).currentValue() as n3.j_2).a, b)
                val staticValue = b0_2.t_3
                scope.g(offset)
                scope.c.invoke()
                Unit
                } else Unit
    1 -> if (true) {
                val media = c as MediaItem
                val database = target as AppDatabase
                val set = MusicService.sharedSet
                val mediaId = media.mediaId
        // Play time is added before the event row is written. An SQLException from the insert is
        // swallowed, so a failed insert leaves the added play time in place and the call still
        // returns Unit.
        database.addPlayTime(b, mediaId)
                try {
                    val time = LocalDateTime.now()
                    // The event gets 0L as its first argument, the current local time and the
                    // captured long.
                    val event = Event(0L, mediaId, time, b)
            database.dao.insert(event)
                } catch (e: SQLException) {
                }
                Unit
                } else Unit
    2 -> if (true) {
                val song = c as SongItem
                val database = target as AppDatabase
                val mediaId = song.id
        // Insert the song only when no existing row was updated.
        if (database.updateTimestamp(b, mediaId) == 0) {
            // The captured long goes both to updateTimestamp and into the new entity, so both
            // paths use the same value.
            database.insert(
                SongEntity.copyWithDefaults(SongMapper.map(song).toSongEntity(), null, 0, null, null, null, false, null, b, null, null, null, null, false, null, false, false, 16769023)
            )
        }
        Unit
                } else Unit
    3 -> if (true) {
                val state = c as j3<*>
        val drawScope = target as y1.d_2
        // The state's value is converted to a float and passed with the bounds 0 and 1 before it
        // is used as the draw call's alpha argument. Mode 4 takes its float from the provider
        // without those bounds.
        val alpha = androidx.glance.appwidget.protobuf.c1_2.x((state.value as Number).toFloat(), 0.0f, 1.0f)
                y1.d_2.s(drawScope, b, 0L, 0L, alpha, null, 118)
        Unit
                } else Unit
    4 -> if (true) {
                val provider = c as Function0<*>
        val drawScope = target as y1.d_2
        val floatValue = (provider.invoke() as Number).toFloat()
                y1.d_2.s(drawScope, b, 0L, 0L, floatValue, null, 118)
        Unit
                } else Unit
    else -> if (true) {
                val count = c as Long
                val connection = target as SQLiteConnection
        // Counts and sums events whose timestamp lies after b and at most count. With b = 100 and
        // count = 200, events at 101 through 200 are counted, but one at 100 is not. Only
        // non-episode songs enter the ranking subquery, and the outer filter keeps songs with a
        // whitelisted artist.
        val statement = connection.prepare("\n             SELECT song.id, song.title, song.thumbnailUrl,\n               (SELECT COUNT(1)\n                FROM event\n                WHERE songId = song.id\n                  AND timestamp > ? AND timestamp <= ?) AS songCountListened,\n               (SELECT SUM(event.playTime)\n                FROM event\n                WHERE songId = song.id\n                  AND timestamp > ? AND timestamp <= ?) AS timeListened\n        FROM song\n        JOIN (SELECT event.songId AS songId\n                     FROM event JOIN song s ON s.id = event.songId\n                     WHERE event.timestamp > ?\n                     AND event.timestamp <= ?\n                     AND s.isEpisode = 0\n                     GROUP BY event.songId\n                     ORDER BY SUM(event.playTime) DESC\n                     LIMIT ?)\n        ON song.id = songId\n        WHERE song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))\n        LIMIT ?\n        OFFSET ?\n    ")
        try {
            statement.bindLong(1, b)
            statement.bindLong(2, count)
            statement.bindLong(3, b)
            statement.bindLong(4, count)
            statement.bindLong(5, b)
            statement.bindLong(6, count)
                        // -1 leaves both limits unbounded
                        val limit: Long = -1
                        statement.bindLong(7, limit)
                        statement.bindLong(8, limit)
            // Offset 0 starts at the first row.
            statement.bindLong(9, 0)
            val list = ArrayList<SongListenSummary>()
                        while (statement.step()) {
                val id = statement.getText(0)
                val title = statement.getText(1)
                val thumbnailUrl = statement.getText(2)
                val listenCount = statement.getLong(3).toInt()
                // SUM yields NULL when a song has no events in the window, which becomes a null
                // timeListened, whereas COUNT yields 0.
                val timeListened: Long? = if (statement.isNull(4)) null else statement.getLong(4)
                list.add(SongListenSummary(id, title, thumbnailUrl, listenCount, timeListened))
            }
            list
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close()
        }
                } else Unit
}

}
