/*
 * Pairs a mutable song list with a nullable continuation string, and is compared by value.
 */
package app.genre

data class EllavanRadioPage(val songs: ArrayList<SongEntity>, val continuation: String?)
