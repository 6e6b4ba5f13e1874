package db

/** The library's song (with its artists, album and format), imported here under this path. */
typealias Song = app.db.entities.SongItem

/**
 * The channel a library song's queue is reported under (PlayerActionHandler kind 5): the `song` row keeps none
 * (song.db 34 has no such column), so a library episode plays as plain `podcast`.
 */
val app.db.entities.SongEntity.channelId: String? get() = null
