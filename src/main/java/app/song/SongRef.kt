package app.song

/**
 * A song's reference to its artist, as the status link listener (`app.status.StatusActionHandler`, kind 2)
 * reads it: only [artistId], the id its artist link opens. Written from that caller; nothing in the
 * first commit declares it.
 */
class SongRef(val artistId: String?)
