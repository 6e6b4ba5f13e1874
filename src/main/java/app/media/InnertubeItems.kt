package app.media

/** The innertube song under the name `app.genre.SearchFilters` reads it (one class: `com.obdenix.innertube.models.SongItem`). */
typealias SongItem = com.obdenix.innertube.models.SongItem

/** A song's explicit flag under the name the search filters read. */
val SongItem.isExplicit: Boolean get() = explicit
