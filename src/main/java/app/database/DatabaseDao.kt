package app.database

import app.db.entities.Album
import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumDetails
import app.db.entities.AlbumEntity
import app.db.entities.AlbumInfo
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.FormatEntity
import app.db.entities.GlanceElement
import app.db.entities.ItemWithValue
import app.db.entities.LyricsEntity
import app.db.entities.PlayEventWithSong
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.PodcastEntity
import app.db.entities.PodcastWhitelistEntity
import app.db.entities.RecognitionHistoryEntity
import app.db.entities.RelatedSongMap
import app.db.entities.SearchHistory
import app.db.entities.SetVideoIdEntity
import app.db.entities.SongAlbumMap
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.db.entities.TimestampedId
import app.prefs.AlbumSortType
import app.prefs.ArtistSortType
import app.prefs.PlaylistSortType
import app.prefs.SongSortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The current time as the database stores times: epoch milliseconds of the UTC wall clock. */
fun nowMillis(): Long = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * The library database's DAO. InternalDatabase.dao() hands out its one implementation,
 * app.database.migration.MusicDatabaseDao, which runs the generated query and write code; AppDatabase
 * delegates to it. Flows re-run their query whenever one of the tables they read changes.
 */
interface DatabaseDao {
    // ---- library lists ----
    /** Liked songs. */
    fun songs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>>
    /** Songs in the library. */
    fun librarySongs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>>
    fun uploadedSongs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>>
    /** Every song with at least one whitelisted artist. */
    fun allSongs(): Flow<List<SongItem>>
    fun videos(): Flow<List<SongItem>>
    fun downloadedVideos(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>>
    /** Episodes in the library, last added first. */
    fun libraryEpisodes(): Flow<List<SongItem>>
    fun downloadedEpisodes(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>>
    /** Albums with a song in the library. */
    fun libraryAlbums(sortType: AlbumSortType, descending: Boolean): Flow<List<Album>>
    /** Bookmarked albums. */
    fun likedAlbums(sortType: AlbumSortType, descending: Boolean): Flow<List<Album>>
    fun uploadedAlbums(): Flow<List<Album>>
    /** Whitelisted artists with songs in the library. */
    fun artists(sortType: ArtistSortType, descending: Boolean): Flow<List<GlanceElement>>
    /** Bookmarked podcast channels. */
    fun podcastChannels(): Flow<List<ArtistEntity>>
    /** Bookmarked playlists with their song counts. */
    fun playlists(sortType: PlaylistSortType, descending: Boolean): Flow<List<AlbumDetails>>
    fun editablePlaylists(): Flow<List<AlbumDetails>>

    // ---- single items ----
    fun song(songId: String?): Flow<SongItem?>
    fun getSongById(songId: String): SongItem?
    fun album(albumId: String): Flow<Album?>
    fun albumWithSongs(albumId: String): Flow<AlbumInfo?>
    fun albumSongs(albumId: String): Flow<List<SongItem>>
    fun artist(artistId: String): Flow<ArtistEntity?>
    fun artistByName(name: String): ArtistEntity?
    fun artistSongsPreview(artistId: String): Flow<List<SongItem>>
    fun artistSongs(artistId: String, sortType: SongSortType, descending: Boolean): Flow<List<SongItem>>
    fun artistAlbums(artistId: String): Flow<List<Album>>
    fun artistIds(): List<String>
    fun playlist(playlistId: String): Flow<AlbumDetails?>
    fun playlistByBrowseId(browseId: String): Flow<AlbumDetails?>
    fun playlistSongs(playlistId: String): Flow<List<ItemWithValue>>
    fun playlistSongMaps(playlistId: String, from: Int): List<PlaylistSongMap>
    fun searchPlaylists(query: String): Flow<List<AlbumDetails>>
    fun searchAlbums(query: String): Flow<List<Album>>
    fun searchArtists(query: String): Flow<List<GlanceElement>>
    /** Library songs whose title or an artist's name holds [query] (the search filter chips' local matches). */
    fun searchSongs(query: String): Flow<List<SongItem>> = librarySongs(SongSortType.CREATE_DATE, true).map { songs ->
        songs.filter { item -> item.song.title.contains(query, true) || item.artists.any { it.name.contains(query, true) } }
    }
    fun relatedSongs(songId: String): Flow<List<SongItem>>
    fun hasRelatedSongs(songId: String): Boolean
    fun lyrics(id: String?): Flow<LyricsEntity?>
    fun format(id: String?): Flow<FormatEntity?>
    fun setVideoId(videoId: String): SetVideoIdEntity?

    // ---- history and play time ----
    fun events(): Flow<List<PlayEventWithSong>>
    suspend fun playHistory(): List<PlayEventWithSong>
    fun firstEvent(): Flow<PlayEventWithSong?>
    fun eventsAfter(fromId: Long, toId: Long): List<Event>
    fun maxEventId(): Long
    /** Songs played most between the two times (epoch millis, UTC; the end defaults to now). */
    fun mostPlayedSongs(fromTimeStamp: Long, limit: Int = 6, toTimeStamp: Long? = nowMillis()): Flow<List<SongItem>>
    fun mostPlayedAlbums(fromTimeStamp: Long, limit: Int = 6, toTimeStamp: Long? = nowMillis()): Flow<List<Album>>
    fun continueListening(): Flow<List<SongItem>>
    fun lastPosition(songId: String): Long?
    fun episodePositions(): Map<String, Long>
    fun likedTimestamps(): List<TimestampedId>
    fun downloadedTimestamps(): List<TimestampedId>
    /** Adds [playTime] to the song's total play time. */
    fun addPlayTime(playTime: Long, songId: String)
    /** Stores the resume position of a song; returns the number of songs changed (0: not in the database). */
    fun updateTimestamp(position: Long, songId: String): Int
    fun insert(event: Event)
    fun delete(event: Event)
    fun clearListenHistory()

    // ---- songs, albums, artists ----
    fun insert(song: SongEntity): Long
    fun update(song: SongEntity)
    fun upsert(song: SongEntity)
    fun insert(album: AlbumEntity): Long
    fun update(album: AlbumEntity)
    fun delete(album: AlbumEntity)
    fun insert(artist: ArtistEntity)
    fun update(artist: ArtistEntity)
    fun delete(artist: ArtistEntity)
    fun insertArtists(artists: List<ArtistEntity>)
    /** Sets the thumbnail of an artist. */
    fun insertPair(artistId: String, thumbnailUrl: String)
    fun insert(map: SongArtistMap)
    fun delete(map: SongArtistMap)
    fun insert(map: SongAlbumMap)
    fun upsert(map: SongAlbumMap)
    fun insert(map: AlbumArtistMap)
    fun delete(map: AlbumArtistMap)
    fun insert(map: RelatedSongMap)
    fun upsert(setVideoId: SetVideoIdEntity)
    fun upsert(format: FormatEntity)
    /** Saves an album page: the album, its artists and songs, and their maps, in one transaction. */
    fun saveAlbum(album: AlbumInfo)

    // ---- playlists ----
    fun insert(playlist: PlaylistEntity)
    fun update(playlist: PlaylistEntity)
    fun delete(playlist: PlaylistEntity)
    fun insert(map: PlaylistSongMap)
    fun update(map: PlaylistSongMap)
    fun delete(map: PlaylistSongMap)
    fun updatePlaylistSong(map: PlaylistSongMap) = update(map)
    /** Appends songs to the end of a playlist, in one transaction. */
    fun addSongsToPlaylist(playlist: AlbumDetails, songIds: List<String>)
    /** Moves the playlist entry at [from] to [to], shifting the entries between. */
    fun move(playlistId: String, from: Int, to: Int)

    // ---- whitelists ----
    fun filterItems(): Flow<List<ArtistWhitelistEntity>>
    fun filterItem(artistId: String): ArtistWhitelistEntity?
    fun isWhitelisted(artistId: String): Boolean
    fun insertFilterItems(items: List<ArtistWhitelistEntity>)
    fun clearFilterItems()
    fun podcastWhitelist(): Flow<List<PodcastWhitelistEntity>>
    fun podcastWhitelistIds(): List<String>
    fun insertPodcastWhitelist(items: List<PodcastWhitelistEntity>)
    fun clearPodcastWhitelist()
    fun artistsWithoutThumbnail(): List<String>
    /** The whitelist's kid-zone artists (`isKidZone`) with their library song counts, by name: the kid zone tab's list. */
    fun kidZoneArtists(): Flow<List<GlanceElement>>
    /** The whitelist entries as SearchViewModel2 lists them: the artists first ([primaryItems]), then the podcasts ([secondaryItems]). */
    fun primaryItems(): Flow<List<ArtistWhitelistEntity>> = filterItems()
    fun secondaryItems(): Flow<List<PodcastWhitelistEntity>> = podcastWhitelist()

    // ---- lyrics, recognition and search history, podcasts ----
    fun upsert(lyrics: LyricsEntity)
    fun delete(lyrics: LyricsEntity)
    fun insert(history: RecognitionHistoryEntity)
    fun delete(history: RecognitionHistoryEntity)
    fun recognitionHistory(): Flow<List<RecognitionHistoryEntity>>
    fun insert(query: SearchHistory)
    fun delete(query: SearchHistory)
    fun searchHistory(query: String = ""): Flow<List<SearchHistory>>
    fun clearSearchHistory()
    fun savePodcast(podcast: PodcastEntity)
    fun update(podcast: PodcastEntity)
    fun podcast(id: String): Flow<PodcastEntity?>
    /** Removes the saved podcast show [id]. */
    fun deletePodcast(id: String)
    /** The episodes of a podcast that the database holds (an episode keeps its podcast as its album), last stored first. */
    fun podcastEpisodes(podcastId: String): Flow<List<SongEntity>>
    /** The saved resume positions of the episodes, by song id, re-read whenever `song` changes. */
    fun observeDetails(): Flow<Map<String, Long>>

    /** Empties the library: songs, albums, artists, playlists and everything that hangs on them. */
    fun clearLibrary()
}
