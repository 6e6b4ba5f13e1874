package app.genre

import app.items.AlbumItem
import app.items.ArtistItem
import app.items.SongItem
import com.obdenix.innertube.models.PlaylistItem
import com.talvito.ellavan.search.EllavanGenreHeader

/** One page of a radio under the name `MusicRepository` gives it: [EllavanRadioPage]. */
typealias RadioTracks = EllavanRadioPage

/** A music genre page: the header, its artists, albums, singles, one page of songs, videos, and the next songs offset. */
data class PageInfo(
    val header: EllavanGenreHeader,
    val artists: List<ArtistItem>,
    val albums: List<AlbumItem>,
    val singles: List<AlbumItem>,
    val songs: List<SongItem>,
    val videos: List<SongItem>,
    val nextOffset: Int?,
) {
    /** A genre page lists no playlists (the mosaic of its cover takes artists and albums). */
    val playlists: List<PlaylistItem> get() = emptyList()
}

/** One page of a genre's albums or singles, and the offset of the next page (null on the last). */
data class GenreFacetPage(val items: List<AlbumItem>, val nextOffset: Int?)

/** The songs and albums of a curated playlist page, under the names [PlaylistDetails] gives them. */
typealias SongEntity = SongItem
typealias AlbumEntity = AlbumItem
