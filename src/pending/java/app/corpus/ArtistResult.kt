/*
 * Presents an artist entry as a SearchItem whose title is the name, whose album name is empty and
 * whose artistName returns the id.
 */
package app.corpus

class ArtistResult(val id: String, val name: String, val thumbnail: String?, val explicit: Boolean, val premium: Boolean) : SearchItem {
    override val artistName: String
        get() {
            return id
        }
    override val albumName: String
        get() {
            return ""
        }
    override val title: String
        get() {
            return name
        }
}
