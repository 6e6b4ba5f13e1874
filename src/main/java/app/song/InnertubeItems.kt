package app.song

// The innertube song under the name `app.song.SongItem` (one definition: com.obdenix.innertube.models).
typealias SongItem = com.obdenix.innertube.models.SongItem

/** The artist reference the status link listener (`app.status.StatusActionHandler`) reads: `app.items.SongRef`. */
typealias SongRef = app.items.SongRef

/** A reference's artist id, under the name that listener reads it by. */
val SongRef.artistId: String? get() = id
