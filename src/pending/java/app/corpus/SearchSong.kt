/*
 * Adapts a song to SearchItem: the title passes through, artistName returns the id, and albumName
 * returns the nullable artist field.
 */
package app.corpus

class SearchSong(val id: String, val playlistId: String?, override val title: String, val artist: String?, val type: String, val year: Int?, val thumbnail: String?, val explicit: Boolean, val premium: Boolean) : SearchItem {
    override val artistName: String
        get() {
            return id
        }
    override val albumName: String?
        get() {
            return this.artist
        }
}
