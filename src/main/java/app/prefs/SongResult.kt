/*
 * Wraps one SongItem as a LoadStateMarker; toString prints it as Result(song=...).
 */
package app.prefs

import app.song.SongItem

data class SongResult(
    val song: SongItem,
) : LoadStateMarker {
    override fun toString(): String = "Result(song=$song)"
}
