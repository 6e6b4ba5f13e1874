/*
 * A State variant carrying a title and its list of shows.
 */
package app.prefs

data class Loaded(val title: String, val shows: ArrayList<Any>): State
