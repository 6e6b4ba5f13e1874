/*
 * Declares the storage contract that the migration code reads and writes through. Methods
 * returning Flow observe entities, lists, counts and sorted views. Void and long methods insert,
 * update or delete records. The methods that take Kotlin's ContinuationImpl or SuspendLambda
 * follow the suspend calling shape. The static helpers fill in defaults and then call the abstract
 * methods, so an implementation only has to provide the abstract set. The interface holds no state
 * of its own, and none of its methods require any particular call order.
 */
package app.database.migration;

import app.artist.CacheTrimLambda;
import app.artist.ContentFilterContinuation;
import app.artist.FilterSyncAction;
import app.artist.ListContinuation;
import app.artist.WidgetLoader;
import app.db.entities.AlbumDetails;
import app.db.entities.AlbumEntity;
import app.db.entities.ArtistEntity;
import app.db.entities.FormatEntity;
import app.db.entities.ArtistEntity;
import app.db.entities.CacheEntry;
import app.db.entities.CoroutineTask;
import app.db.entities.Event;
import app.db.entities.LyricsEntity;
import app.db.entities.PlaylistEntity;
import app.db.entities.PlaylistSongMap;
import app.db.entities.PodcastEntity;
import app.db.entities.RecognitionHistoryEntity;
import app.db.entities.SetVideoIdEntity;
import app.db.entities.SongAlbumMap;
import app.db.entities.SongArtistMap;
import app.db.entities.SongEntity;
import app.db.entities.SongItem;
import app.download.DownloadManager;
import app.fetch.FetchResponse;
import app.fetch.ReadSummary;
import app.library.LibraryLambda;
import app.paging.MediaMetadata;
import app.prefs.CoroutineBody;
import app.prefs.SuspendBlock;
import app.query.Page;
import app.settings.ArtistSortOrder;
import app.settings.PlaylistSortOrder;
import app.settings.SortMode;
import app.settings.SortMode;
import app.settings.SortOrder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import recognition.SaveHistoryContinuation;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access contract used by the migration code; the static helpers fill in default arguments
 * before delegating to the abstract methods.
 */
public interface DataSource {
    // Bit 8 of the mask means "no timestamp given": the current UTC time is used
    static Flow observePageDefault(DataSource source, long id, int limit, Long before, int mask) {
        // A set bit ignores before, even when it is not null; any other bits in the mask are never
        // read.
        return source.observePage(id, limit,
                (mask & 8) != 0 ? Long.valueOf(LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()) : before);
    }

    /**
     * Takes the implementation type rather than the interface, so only a DataSourceImpl can be
     * passed. The Flow comes back from its observeByKey unchanged.
     */
    static Flow observeByKeyOn(DataSourceImpl impl, String key) {
        return impl.observeByKey(key);
    }

    /**
     * A new LibraryLambda is built on every call, so no block instance is shared between two
     * submissions.
     */
    static void submitMetadataDefault(DataSource source, MediaMetadata metadata) {
        // Submits with a LibraryLambda of kind 7 as the default block.
        source.submitMetadata(metadata, new LibraryLambda(7));
    }

    // Bit 8 of the mask means "no timestamp given": the current UTC time is used
    static Flow observeTypedPageDefault(DataSource source, long id, int limit, Long before, int mask) {
        // The type argument is fixed at 0 here.
        return source.observeTypedPage(id, limit, 0,
                (mask & 8) != 0 ? Long.valueOf(LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()) : before);
    }

    /**
     * Applies no defaults and adds nothing to the call. The Flow comes straight from the given
     * source's observeByName.
     */
    static Flow observeByNameOn(DataSource source, String name) {
        return source.observeByName(name);
    }

    /**
     * Takes the same ArtistEntity type as insertArtistEntity and upsertArtist. Which of the three
     * to use depends on the implementation's handling of each.
     */
    void insertArtist(ArtistEntity artist);

    void insertSetVideoId(SetVideoIdEntity setVideoId);

    /**
     * Follows the Kotlin suspend shape, with the continuation last and an Object result. That
     * result is either the deleted outcome or the coroutine suspension marker, so callers must
     * check it before casting.
     */
    Object deleteSongs(List ids, ContinuationImpl continuation);

    /**
     * Only the upper bound is a boxed Long and may be null; the lower bound is always a primitive.
     */
    Flow observeBetween(long from, Long to);

    void reset();

    /**
     * The block is an arbitrary Function1. submitMetadataDefault passes a fixed one for callers
     * that have none.
     */
    void submitMetadata(MediaMetadata metadata, Function1 block);

    Flow observeSongs();

    void insertSongAlbum(SongAlbumMap songAlbumMap);

    Flow observeAlbums();

    void insertLyrics(LyricsEntity lyrics);

    void clearCache();

    void insertPlaylist(PlaylistEntity playlist);

    Object insertHistory(RecognitionHistoryEntity history, CoroutineBody continuation);

    /**
     * Unlike insertAll, which returns nothing, this returns a List. Both take a raw ArrayList, so
     * element types are not checked at compile time.
     */
    List insertAllReturning(ArrayList items);

    Flow observeArtists();

    Flow observeSong(String id);

    /**
     * Returns a long, unlike void inserts such as insertArtist. What the number means is left to
     * the implementation.
     */
    long insertAlbum(AlbumEntity album);

    void insertEvent(Event event);

    void updateAlbumFetch(AlbumEntity album, FetchResponse response, List items);

    Flow observeAlbum(String id);

    Flow observePlaylists();

    /**
     * Returns a plain int rather than a Flow, so the count is read once and does not update later.
     */
    int countPages(Page page);

    Flow observeArtist(String id);

    Flow observePlaylist(String id);

    /**
     * Returns a long like insertAlbum, while updateSong and deleteSong for the same entity return
     * nothing.
     */
    long insertSong(SongEntity song);

    void deleteEvent(Event event);

    void insertPlaylistSong(PlaylistSongMap playlistSongMap);

    Flow observeSongsOfAlbum(String albumId);

    void deletePlaylistSong(PlaylistSongMap playlistSongMap);

    List findMatching(String query, List ids);

    Flow observeSongsOfArtist(String artistId);

    /**
     * Like the other sorted observers, this pairs a sort key with a descending flag. For example,
     * passing true reverses the order chosen by sortOrder.
     */
    Flow observeArtistsSorted(ArtistSortOrder sortOrder, boolean descending);

    Flow observeEvents();

    Object saveHistory(String id, SaveHistoryContinuation continuation);

    void renameItem(String id, String name);

    Flow observeSongsFlagged(boolean flag);

    void insertAll(ArrayList items);

    Object runSuspendBlock(SuspendBlock continuation);

    Flow observeSongsOfPlaylist(String playlistId);

    Object trimCache(CacheTrimLambda continuation);

    Object loadWidget(String id, WidgetLoader continuation);

    List getRange(long from, long to);

    void updateLyrics(LyricsEntity lyrics);

    void setCacheEntry(CacheEntry cacheEntry);

    Flow observePlaylistsSorted(PlaylistSortOrder sortOrder, boolean descending);

    Flow observeAlbumsSorted(SortMode sortMode, boolean descending);

    /**
     * The continuation here is Kotlin's SuspendLambda rather than ContinuationImpl. The Object
     * result has the same value-or-suspension-marker meaning.
     */
    Object fetchSuspend(String id, SuspendLambda continuation);

    /**
     * Combines the sorting of observeSongsSorted with the flag filter of observeSongsFlagged in
     * one query.
     */
    Flow observeSongsSortedFiltered(SortMode sortField, boolean descending, boolean flag);

    void updateFlag(String id, boolean flag);

    /**
     * The parameter is a FormatEntity, not an ArtistEntity, despite the method name. Go by the
     * parameter type when calling it.
     */
    void saveArtist(FormatEntity artist);

    List getAllSongs();

    void updateName(long id, String name);

    Flow observeAlbumsOfArtist(String artistId);

    Object loadStrings(String id, ListContinuation continuation);

    Flow observeLyricsFor(String id);

    Flow observePlaylistSongsSorted(String playlistId, SortOrder sortOrder, boolean descending);

    Object handleFilterSync(FilterSyncAction continuation);

    Flow observePodcasts();

    void updatePlaylist(PlaylistEntity playlist);

    List findIdsByName(String name);

    void renameSong(String id, String name);

    void insertArtistEntity(ArtistEntity artist);

    void updatePlaylistSong(PlaylistSongMap playlistSongMap);

    Flow observeSearch(String query);

    Flow observeByName(String name);

    Flow observeAfter(long timestamp);

    Object applyFilter(String id, ContentFilterContinuation continuation);

    Flow observeAllLyrics();

    Object loadSongs(List ids, ListContinuation continuation);

    Object loadStringsAlt(String id, ListContinuation continuation);

    /**
     * Matches the defaulted call above, with type passed as 0.
     */
    Flow observeTypedPage(long id, int limit, int type, Long before);

    /**
     * Has a suspend-style signature with no other arguments. The Object result must be checked for
     * the suspension marker before use.
     */
    Object awaitCleanup(ContinuationImpl continuation);

    Flow observeSongsSorted(SortMode sortField, boolean descending);

    List getSongsByAlbum(String albumId);

    Object loadLists(List ids, ListContinuation continuation);

    /**
     * Returns an int, unlike the void updates. The count argument is a long and the record is
     * chosen by id.
     */
    int updateCount(long count, String id);

    Object saveTask(String id, CoroutineTask continuation);

    Flow observeLikedSongs();

    Flow observeDownloadedSongs();

    Flow observeSongState(String id);

    Object saveRecognition(RecognitionHistoryEntity history, SaveHistoryContinuation continuation);

    Flow observeAlbumState(String id);

    void updateSong(SongEntity song);

    /**
     * Both bounds are ints here, while getRange takes long bounds. Values beyond the int range
     * cannot be passed.
     */
    void updateRange(int from, int to, String id);

    Object awaitLoad(ContinuationImpl continuation);

    /**
     * Answers synchronously with a boolean, whereas the observe methods report changes through a
     * Flow.
     */
    boolean exists(String id);

    Flow observeLikedSongsSorted(SortMode sortField, boolean descending);

    Flow observeHistory();

    Flow observeRecentSongs();

    Flow observeArtistState(String id);

    /**
     * Takes the flag and the time together, so one call sets both for the record. updateDate sets
     * only the time.
     */
    void updateTimestamp(String id, boolean flag, LocalDateTime time);

    void insertPodcast(PodcastEntity podcast);

    Flow observePlaylistState(String id);

    SongItem getById(String id);

    void updatePodcast(PodcastEntity podcast);

    Flow observeRecentAlbums();

    Flow observeLikedAlbumsSorted(SortMode sortMode, boolean descending);

    void deleteAll(List ids);

    Object performDownloadAction(FilterSyncAction continuation);

    /**
     * Takes a SongItem rather than a SongEntity. The metadata is the same MediaMetadata type that
     * submitMetadata accepts.
     */
    void updateSongMetadata(SongItem song, MediaMetadata metadata);

    Flow observeDownload(String id);

    /**
     * before may be null; the default helper substitutes the current time in milliseconds when bit
     * 8 is set.
     */
    Flow observePage(long id, int limit, Long before);

    void updateDate(String id, LocalDateTime time);

    Flow observeRecentArtists();

    Flow observeDownloadedSongsSorted(SortMode sortField, boolean descending);

    Flow observeRecentPlaylists();

    Object loadIdsBatch(List ids, ListContinuation continuation);

    /**
     * Receives a DownloadManager alongside the playlist. The interface keeps no reference to it,
     * so any retention is up to the implementation.
     */
    void attachDownloadManager(PlaylistEntity playlist, DownloadManager downloadManager);

    void deleteSong(SongEntity song);

    /**
     * Pairs album details with a raw List of items in a single call, as updateAlbumFetch does for
     * a fetch response.
     */
    void insertAlbumDetails(AlbumDetails details, List items);

    Flow observeEvent(String id);

    Flow observeHiddenSongs();

    Flow observeSongCount();

    Flow observeAlbumCount();

    Flow observeArtistCount();

    void flush();

    List getAllPlaylists();

    Flow observePlaylistCount();

    void insertSongArtist(SongArtistMap songArtistMap);

    Flow observeEventCount();

    Flow observeLikedAlbums();

    Flow observeLikedArtists();

    Flow observeLikedPlaylists();

    void deleteAlbum(AlbumEntity album);

    /**
     * Has the same shape as observePage but no static default helper. Callers pass the before
     * value themselves, with null allowed.
     */
    Flow observeHistoryPage(long id, int limit, Long before);

    void upsertArtist(ArtistEntity artist);

    Flow observeAlbumsFlagged(boolean flag);

    /**
     * Mirrors observeAfter. The timestamp is a primitive long, so no null case exists here.
     */
    Flow observeBefore(long timestamp);

    void saveFetch(FetchResponse response);

    Object loadContinuation(String id, ListContinuation continuation);

    Object loadBatch(String id, ListContinuation continuation);

    Flow observeLikedArtistsSorted(ArtistSortOrder sortOrder, boolean descending);

    Flow observePodcast(String id);

    Flow observeByKey(String key);

    List getAllAlbums();

    /**
     * clearAll, clearCache, clearHistory and reset are separate methods. Calling one is not
     * assumed to trigger any of the others.
     */
    void clearAll();

    void deletePlaylist(PlaylistEntity playlist);

    Flow observeSetVideoId(String id);

    void updateArtistEntity(ArtistEntity artist);

    void updateArtistSummary(ArtistEntity artist, ReadSummary summary);

    Flow observeRecognition(String id);

    /**
     * Returns a long snapshot, whereas observeEventCount gives a Flow that keeps reporting.
     */
    long countEvents();

    Flow observeCachedSongs();

    /**
     * All three arguments are strings. The record is chosen by id, and the other two are passed
     * through as given.
     */
    void replaceItem(String id, String from, String to);

    Flow observeCachedSongsSorted(SortMode sortField, boolean descending);

    Flow observeDownloadedAlbumsSorted(SortMode sortMode, boolean descending);

    Flow observeSetVideoIds();

    Flow observeSongAlbums();

    /**
     * Takes a raw ArrayList like insertAll and insertAllReturning, so element types are not
     * checked at compile time.
     */
    void updateAll(ArrayList items);

    void updateAlbum(AlbumEntity album);

    Flow observeSongArtists();

    Flow observeLocalSongsSorted(SortMode sortField, boolean descending);

    Flow observePlaylistSongs();

    void clearHistory();

    Object loadIdsContinuation(List ids, ListContinuation continuation);

    Flow observeMostPlayed();

    /**
     * Deletes by a single string id. deleteAll takes a List of ids for batch removal.
     */
    void deleteById(String id);

    Flow observeLastPlayed();

    List getSongsByArtist(String artistId);

    /**
     * Uses the same ListContinuation type as the other list loaders. The Object result has to be
     * handled as a possibly suspended result.
     */
    Object loadContinuationList(List ids, ListContinuation continuation);
}
