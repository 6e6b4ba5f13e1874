package app.db.entities

import java.time.LocalDateTime

/** A song with its artists (in order), its album and its last stream format. */
data class SongItem(
    val song: SongEntity,
    val artists: List<ArtistEntity>,
    val album: AlbumEntity? = null,
    val format: FormatEntity? = null,
) : LibraryEntry() {
    val id: String get() = song.id
    val title: String get() = song.title
    val thumbnailUrl: String? get() = song.thumbnailUrl
    override fun getTag(): String = song.id
}

typealias Song = SongItem

/** An album with its artists; the listening figures are filled by the most-played queries. */
data class Album(
    val album: AlbumEntity,
    val artists: List<ArtistEntity>,
    val songCountListened: Int? = null,
    val timeListened: Long? = null,
) : LibraryEntry() {
    val id: String get() = album.id
    val title: String get() = album.title
    val thumbnailUrl: String? get() = album.thumbnailUrl
    override fun getTag(): String = album.id
}

/** An album with its artists and songs. */
data class AlbumInfo(
    val album: AlbumEntity,
    val artists: List<ArtistEntity>,
    val songs: List<SongItem>,
)

typealias AlbumWithSongs = AlbumInfo

/** A playlist with its song count and the first songs (for the thumbnail collage). */
data class AlbumDetails(
    val playlist: PlaylistEntity,
    val songCount: Int,
    val songs: List<SongEntity>,
) : LibraryEntry() {
    val id: String get() = playlist.id
    val title: String get() = playlist.name
    val songThumbnails: List<String?> get() = songs.map { it.thumbnailUrl }
    override fun getTag(): String = playlist.id
}

typealias Playlist = AlbumDetails

/** One entry of a playlist: the map row and its song. */
data class ItemWithValue(
    val item: PlaylistSongMap,
    val value: SongItem,
) {
    val map: PlaylistSongMap get() = item
    val song: SongItem get() = value
}

/** One play event with its song. */
data class PlayEventWithSong(val event: Event, val song: SongItem)

/** An artist with its number of songs and, for the most-played list, the time listened. */
data class GlanceElement(
    val artist: ArtistEntity,
    val songCount: Int,
    val timeListened: Long? = null,
) : LibraryEntry() {
    val id: String get() = artist.id
    val title: String get() = artist.name
    override fun getTag(): String = artist.id
}

/** A song id with a time (liked or downloaded at). */
data class TimestampedId(val id: String, val timestamp: LocalDateTime)
