package app.flow2

/** The song metadata and subtitle helpers, imported here under this path. */
typealias SongMapper = app.mapping.SongMapper
