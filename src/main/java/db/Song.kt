package db

/** The library's song (with its artists, album and format), imported here under this path. */
typealias Song = app.db.entities.SongItem
