package library

/** An artist of the library with the number of its songs there, under the name the artist screen takes it by. */
typealias LibraryArtist = app.db.entities.GlanceElement
