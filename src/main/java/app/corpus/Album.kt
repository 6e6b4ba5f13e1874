package app.corpus

/** The corpus's album row under the name the corpus code gives it (`List<Album>`, `albumsById`). */
typealias Album = SubAlbum
