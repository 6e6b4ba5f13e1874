package lyricsexceptions

/** A lyrics source has no lyrics for the song (not an error: the next source is asked). */
class LyricsNotFoundException(message: String = "Lyrics not found") : Exception(message)
