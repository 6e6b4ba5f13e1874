/*
 * Value record for a playlist: id, title, position and a year that may be absent.
 */
package app.corpus

data class SubEllavanPlaylist(val id: String, val title: String, val pos: Int, val year: Int?)
