package app.db.entities

/** A row of `song_artist_map`. */
data class SongArtistMap(@JvmField val songId: String, @JvmField val artistId: String, @JvmField val position: Int)

/** A row of `song_album_map`. */
data class SongAlbumMap(@JvmField val songId: String, @JvmField val albumId: String, @JvmField val index: Int)

/** A row of `album_artist_map`. */
data class AlbumArtistMap(@JvmField val albumId: String, @JvmField val artistId: String, @JvmField val order: Int)

/** A row of `playlist_song_map`; id 0 lets SQLite pick one. */
data class PlaylistSongMap(
    @JvmField val id: Int = 0,
    @JvmField val playlistId: String,
    @JvmField val songId: String,
    @JvmField val position: Int = 0,
    @JvmField val setVideoId: String? = null,
)

/** A row of `related_song_map`. */
data class RelatedSongMap(@JvmField val id: Long = 0, @JvmField val songId: String, @JvmField val relatedSongId: String)

/** The view `sorted_song_artist_map`. */
data class SortedSongArtistMap(@JvmField val songId: String, @JvmField val artistId: String, @JvmField val position: Int)

/** The view `sorted_song_album_map`. */
data class SortedSongAlbumMap(@JvmField val songId: String, @JvmField val albumId: String, @JvmField val index: Int)

/** The view `playlist_song_map_preview`. */
data class PlaylistSongMapPreview(@JvmField val id: Int, @JvmField val playlistId: String, @JvmField val songId: String, @JvmField val position: Int, @JvmField val setVideoId: String?)
