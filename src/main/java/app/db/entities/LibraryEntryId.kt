package app.db.entities

/** The key of a library entry of any kind: each kind's own id (a song's, an album's, a playlist's, an artist's). */
val LibraryEntry.id: String
    get() = when (this) {
        is SongItem -> id
        is Album -> id
        is AlbumDetails -> id
        is GlanceElement -> id
        else -> tag
    }
