package app.playback.ui

/**
 * Whether a tapped song is the one playing now (missing from the code, written from its callers, the radio start and
 * toggle actions of app.ui2: a tap on it toggles playback, any other tap starts the song's radio queue).
 */
fun isPlayingCurrent(isCurrent: Boolean, isPlaying: Boolean): Boolean = isCurrent && isPlaying
