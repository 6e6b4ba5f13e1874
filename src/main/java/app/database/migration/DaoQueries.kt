/*
 * Runs three kinds of direct SQL jobs on an SQLiteConnection, each class being a function object
 * that the DAO passes to its read, write or observe helpers, which supply the connection. Each
 * invoke prepares its statement, binds arguments by 1-based index, steps through the rows and
 * closes the statement in a finally block, so a throwing bind or read never leaves a prepared
 * statement open. Row values are read by column name through getColumnIndexOrThrow, and stored
 * epoch-millisecond columns become LocalDateTime through DateConverter.
 */
package app.database.migration

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entities.FormatEntity
import app.db.entities.PodcastEntity
import app.db.entities.RecognitionHistoryEntity
import app.db.entities.SearchHistory

/**
 * DAO queries whose generated bodies are not in the first commit (the survey lists them as missing):
 * the stream format of a song, written in the same generated style as the other runners.
 */
class FormatQuery(val id: String?) : Function1<SQLiteConnection, FormatEntity?> {
    /**
     * step() is called once, so at most one row is read and any further match is ignored. A null
     * id binds NULL, and because `id = NULL` is never true in SQL, the result is then null.
     */
    override fun invoke(p1: SQLiteConnection): FormatEntity? {
        val _stmt = p1.prepare("SELECT * FROM format WHERE id = ?")
        try {
            if (id == null) _stmt.bindNull(1) else _stmt.bindText(1, id)
            return if (_stmt.step()) MusicDatabaseDao.readFormat(_stmt) else null
        } finally {
            _stmt.close()
        }
    }
}

/** Sets an artist's thumbnail. */
class ArtistThumbnailUpdate(val artistId: String, val thumbnailUrl: String) : Function1<SQLiteConnection, Unit> {
    override fun invoke(p1: SQLiteConnection) {
        // The statement steps once. An artistId that no row holds updates nothing and raises no
        // error.
        val _stmt = p1.prepare("UPDATE artist SET thumbnailUrl = ? WHERE id = ?")
        try {
            _stmt.bindText(1, thumbnailUrl)
            _stmt.bindText(2, artistId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}

/**
 * The other missing DAO queries; [kind] picks one: 0 recognition history (newest first), 1 search
 * history matching [arg] (newest first), 2 clear search history, 3 one podcast by id, 4 clear the
 * library tables.
 */
class HistoryQuery(val kind: Int, val arg: String) : Function1<SQLiteConnection, Any?> {
    /**
     * Any kind other than 0 to 3 falls to the else branch and clears the library tables, so a
     * wrong kind deletes data instead of failing.
     */
    override fun invoke(p1: SQLiteConnection): Any? = when (kind) {
        0 -> {
            val _stmt = p1.prepare("SELECT * FROM recognition_history ORDER BY recognizedAt DESC")
            try {
                // Each column index is resolved once before the loop and reused for every row. A
                // missing column throws before any row is read.
                val _id = getColumnIndexOrThrow(_stmt, "id")
                val _songId = getColumnIndexOrThrow(_stmt, "songId")
                val _title = getColumnIndexOrThrow(_stmt, "title")
                val _artist = getColumnIndexOrThrow(_stmt, "artist")
                val _thumbnailUrl = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _artistIds = getColumnIndexOrThrow(_stmt, "artistIds")
                val _recognizedAt = getColumnIndexOrThrow(_stmt, "recognizedAt")
                val _result = ArrayList<RecognitionHistoryEntity>()
                while (_stmt.step()) {
                    // A NULL recognizedAt throws instead of producing an entity, while a NULL
                    // thumbnailUrl becomes null.
                    _result.add(RecognitionHistoryEntity(
                        id = _stmt.getLong(_id),
                        songId = _stmt.getText(_songId),
                        title = _stmt.getText(_title),
                        artist = _stmt.getText(_artist),
                        thumbnailUrl = if (_stmt.isNull(_thumbnailUrl)) null else _stmt.getText(_thumbnailUrl),
                        artistIds = _stmt.getText(_artistIds),
                        recognizedAt = DateConverter.toLocalDateTime(if (_stmt.isNull(_recognizedAt)) null else _stmt.getLong(_recognizedAt))
                            ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    ))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        1 -> {
            // `query` is backquoted because QUERY is an SQLite keyword. arg is matched as a
            // prefix: "ab" matches both "abc" and "ABX", because SQLite's LIKE ignores ASCII case
            // by default. A % or _ inside arg still acts as a wildcard.
            val _stmt = p1.prepare("SELECT * FROM search_history WHERE `query` LIKE ? || '%' ORDER BY id DESC")
            try {
                _stmt.bindText(1, arg)
                val _id = getColumnIndexOrThrow(_stmt, "id")
                val _query = getColumnIndexOrThrow(_stmt, "query")
                val _result = ArrayList<SearchHistory>()
                while (_stmt.step()) _result.add(SearchHistory(_stmt.getLong(_id), _stmt.getText(_query)))
                _result
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            val _stmt = p1.prepare("DELETE FROM search_history")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Unit gives this branch a value, so the when expression, and invoke, still yield
            // Any?.
            Unit
        }
        3 -> {
            val _stmt = p1.prepare("SELECT * FROM podcast WHERE id = ?")
            try {
                _stmt.bindText(1, arg)
                // Only the first matching row is read, and no row gives null. Each column index is
                // looked up after the step, once per field.
                if (_stmt.step()) {
                    PodcastEntity(
                        id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
                        title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
                        author = getColumnIndexOrThrow(_stmt, "author").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
                        thumbnailUrl = getColumnIndexOrThrow(_stmt, "thumbnailUrl").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
                        channelId = getColumnIndexOrThrow(_stmt, "channelId").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
                        bookmarkedAt = getColumnIndexOrThrow(_stmt, "bookmarkedAt").let { DateConverter.toLocalDateTime(if (_stmt.isNull(it)) null else _stmt.getLong(it)) },
                        lastUpdateTime = getColumnIndexOrThrow(_stmt, "lastUpdateTime").let { DateConverter.toLocalDateTime(_stmt.getLong(it)) }
                            ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    )
                } else null
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // The same tables, in the same order, as the settings screen's clear-library step.
            for (table in listOf("playlist_song_map", "playlist", "playCount", "format", "lyrics", "song", "song_album_map",
                "album_artist_map", "album", "song_artist_map", "artist", "related_song_map")) {
                // Each table gets its own DELETE statement, prepared and closed in turn. The names
                // are fixed literals, so the interpolation splices in no caller input.
                val _stmt = p1.prepare("DELETE FROM `$table`")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            Unit
        }
    }
}
