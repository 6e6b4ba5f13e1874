/*
 * Maps a value by kind against knownIds. A track becomes its video id paired with a membership
 * flag, and an album-artist link becomes text like "A1(wl=true)". Other kinds return a string only
 * if it is known, else null.
 */
package app.corpus

class IdMatchMapper(val kind: Int, val knownIds: Set<String>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return p1.let {
                it as SubTrack

                (it.videoId).let { id -> id to (id in knownIds) }
            }
            1 -> return p1.let {
                it as AlbumArtistMap

                (it.artistId).let { aid -> "$aid(wl=${aid in knownIds})" }
            }
            2 -> return (p1 as? String)?.let {
                // Strips "song_" or "video_", so "song_x1" yields "x1" when x1 is known; any other
                // prefix yields null.
                if (it.startsWith("song_")) it.removePrefix("song_").takeIf { id -> id in knownIds }
                else if (it.startsWith("video_")) it.removePrefix("video_").takeIf { id -> id in knownIds }
                else null
            }
            3 -> return (p1 as? String)?.takeIf { id -> id in knownIds }
            else -> return (p1 as? String)?.takeIf { id -> id in knownIds }
        }
    }
}
