package app.prefs

import app.db.entities.GlanceElement

/**
 * Missing from the code, written from the artist library's reads (LibraryViewModel3.loadState): the query the list was
 * filtered with ([source]), whether the library's sync has finished ([isLoaded]) and the artists read ([items]).
 */
data class LibraryLoadState(val source: String, val isLoaded: Boolean, val items: List<GlanceElement>)
