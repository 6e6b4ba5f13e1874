package app.db.entities

/**
 * Whether the song is hidden from the home sections. The song table (schema 34) has no hidden column and the app no
 * way to hide a song, so no song is hidden.
 */
val SongEntity.isHidden: Boolean get() = false

/** [isHidden] under the name the artist page's list reads. */
val SongEntity.hidden: Boolean get() = isHidden
