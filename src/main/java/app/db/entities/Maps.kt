package app.db.entities

/** A row of `song_artist_map`. */
data class SongArtistMap(val songId: String, val artistId: String, val position: Int)

/** A row of `song_album_map`. */
data class SongAlbumMap(val songId: String, val albumId: String, val index: Int)

/** A row of `album_artist_map`. */
data class AlbumArtistMap(val albumId: String, val artistId: String, val order: Int)

/** A row of `playlist_song_map`; id 0 lets SQLite pick one. */
data class PlaylistSongMap(
    val id: Int = 0,
    val playlistId: String,
    val songId: String,
    val position: Int = 0,
    val setVideoId: String? = null,
)

/** A row of `related_song_map`. */
data class RelatedSongMap(val id: Long = 0, val songId: String, val relatedSongId: String)

/** The view `sorted_song_artist_map`. */
data class SortedSongArtistMap(val songId: String, val artistId: String, val position: Int)

/** The view `sorted_song_album_map`. */
data class SortedSongAlbumMap(val songId: String, val albumId: String, val index: Int)

/** The view `playlist_song_map_preview`. */
data class PlaylistSongMapPreview(val id: Int, val playlistId: String, val songId: String, val position: Int, val setVideoId: String?)
