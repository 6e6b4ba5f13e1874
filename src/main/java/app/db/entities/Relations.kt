package app.db.entities

import java.time.LocalDateTime

/**
 * A song with its artists (in order), its album and its last stream format. The generated queries
 * hand the artist list over as loosely typed rows, so the constructor takes any list of artists.
 */
@Suppress("UNCHECKED_CAST")
class SongItem(
    @JvmField val song: SongEntity,
    artists: List<*>,
    @JvmField val album: AlbumEntity? = null,
    @JvmField val format: FormatEntity? = null,
) : LibraryEntry() {
    @JvmField val artists: List<ArtistEntity> = artists as List<ArtistEntity>
    val id: String get() = song.id
    /** The main row of the relation, read under this name by the list code. */
    @JvmField val entity: SongEntity = song
    /** The artists, read under this name by the list sorts (KindComparator). */
    @JvmField val entries: List<ArtistEntity> = this.artists
    val title: String get() = song.title
    val thumbnailUrl: String? get() = song.thumbnailUrl
    override fun getTag(): String = song.id

    fun copy(song: SongEntity = this.song, artists: List<ArtistEntity> = this.artists, album: AlbumEntity? = this.album, format: FormatEntity? = this.format) =
        SongItem(song, artists, album, format)

    override fun equals(other: Any?) = other is SongItem && other.song == song && other.artists == artists && other.album == album && other.format == format
    override fun hashCode() = listOf(song, artists, album, format).hashCode()
    override fun toString() = "SongItem(song=$song, artists=$artists, album=$album, format=$format)"
}

typealias Song = SongItem

/** An album with its artists; the listening figures are filled by the most-played queries. */
@Suppress("UNCHECKED_CAST")
class Album(
    @JvmField val album: AlbumEntity,
    artists: List<*>,
    @JvmField val songCountListened: Int? = null,
    @JvmField val timeListened: Long? = null,
) : LibraryEntry() {
    @JvmField val artists: List<ArtistEntity> = artists as List<ArtistEntity>
    val id: String get() = album.id
    @JvmField val entity: AlbumEntity = album
    /** The artists, read under this name by the list sorts (KindComparator). */
    @JvmField val entries: List<ArtistEntity> = this.artists
    val title: String get() = album.title
    val thumbnailUrl: String? get() = album.thumbnailUrl
    override fun getTag(): String = album.id

    fun copy(album: AlbumEntity = this.album, artists: List<ArtistEntity> = this.artists, songCountListened: Int? = this.songCountListened, timeListened: Long? = this.timeListened) =
        Album(album, artists, songCountListened, timeListened)

    override fun equals(other: Any?) = other is Album && other.album == album && other.artists == artists &&
        other.songCountListened == songCountListened && other.timeListened == timeListened
    override fun hashCode() = listOf(album, artists, songCountListened, timeListened).hashCode()
    override fun toString() = "Album(album=$album, artists=$artists, songCountListened=$songCountListened, timeListened=$timeListened)"
}

/** An album with its artists and songs. */
@Suppress("UNCHECKED_CAST")
class AlbumInfo(@JvmField val album: AlbumEntity, artists: List<*>, songs: List<*>) {
    @JvmField val artists: List<ArtistEntity> = artists as List<ArtistEntity>
    @JvmField val songs: List<SongItem> = songs as List<SongItem>

    val entity: AlbumEntity get() = album
    override fun equals(other: Any?) = other is AlbumInfo && other.album == album && other.artists == artists && other.songs == songs
    override fun hashCode() = listOf(album, artists, songs).hashCode()
    override fun toString() = "AlbumInfo(album=$album, artists=$artists, songs=$songs)"
}

typealias AlbumWithSongs = AlbumInfo

/** A playlist with its song count and its first songs (for the thumbnail collage). */
@Suppress("UNCHECKED_CAST")
class AlbumDetails(@JvmField val playlist: PlaylistEntity, @JvmField val songCount: Int, songs: List<*>) : LibraryEntry() {
    @JvmField val songs: List<SongEntity> = songs as List<SongEntity>
    val id: String get() = playlist.id
    @JvmField val entity: PlaylistEntity = playlist
    val title: String get() = playlist.name
    val songThumbnails: List<String?> get() = songs.map { it.thumbnailUrl }
    override fun getTag(): String = playlist.id

    fun copy(playlist: PlaylistEntity = this.playlist, songCount: Int = this.songCount, songs: List<SongEntity> = this.songs) =
        AlbumDetails(playlist, songCount, songs)

    override fun equals(other: Any?) = other is AlbumDetails && other.playlist == playlist && other.songCount == songCount && other.songs == songs
    override fun hashCode() = listOf(playlist, songCount, songs).hashCode()
    override fun toString() = "AlbumDetails(playlist=$playlist, songCount=$songCount, songs=$songs)"
}

typealias Playlist = AlbumDetails

/** One entry of a playlist: the map row and its song. */
data class ItemWithValue(
    @JvmField val item: PlaylistSongMap,
    @JvmField val value: SongItem,
) {
    val map: PlaylistSongMap get() = item
    val playlistSong: PlaylistSongMap get() = item
    val song: SongItem get() = value
}

/** One play event with its song. */
data class PlayEventWithSong(@JvmField val event: Event, @JvmField val song: SongItem)

/** An artist with its number of songs and, for the most-played list, the time listened. */
data class GlanceElement(
    @JvmField val artist: ArtistEntity,
    @JvmField val songCount: Int,
    @JvmField val timeListened: Long? = null,
) : LibraryEntry() {
    val id: String get() = artist.id
    @JvmField val entity: ArtistEntity = artist
    val title: String get() = artist.name
    override fun getTag(): String = artist.id
}

/** A song id with a time (liked or downloaded at). */
data class TimestampedId(@JvmField val id: String, @JvmField val timestamp: LocalDateTime)
