/*
 * Plays a playlist's songs. invoke reads the current song list out of a Compose MutableState and
 * maps each PlaylistSong with QueueItemMapper.playlistSongToQueueItem. It then passes
 * PlayerViewModel.play a ListQueue named after the playlist and carrying the PagingState's
 * playlistId. kind 0 uses the mapped list directly, and other values pass a
 * StringResources.deepCopy of it.
 */
package app.library2;

import com.talvito.ellavan.playback.queues.ListQueue;

import app.cast.PlayerViewModel;
import app.download.Playlist;
import app.download.PlaylistSong;
import app.prefs.PagingState;
import app.prefs.StringResources;
import app.queue.QueueItemMapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class PlayPlaylistAction implements Function0 {
    public final int kind;
    public final PlayerViewModel repository;
    public final Playlist playlist;
    public final PagingState model;
    /**
     * Read at each invoke, not at construction, so the queue reflects whatever list the state
     * holds when the action fires; the value must be a List of PlaylistSong.
     */
    public final androidx.compose.runtime.MutableState tracks;

    public PlayPlaylistAction(PlayerViewModel playerViewModel, Playlist playlist, PagingState pagingState, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.repository = playerViewModel;
        this.playlist = playlist;
        this.model = pagingState;
        this.tracks = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String name = this.playlist.name;
                Iterable songs = (List) this.tracks.getValue();
                // An empty song list still produces a queue and a play call.
                ArrayList queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
                for (PlaylistSong song : (Iterable<PlaylistSong>) songs) {
                    queueItems.add(QueueItemMapper.playlistSongToQueueItem(song));
                }
                String playlistId = this.model.playlistId;
                // The playlist id is passed along with the items, and the other constructor
                // arguments are constants.
                ListQueue listQueue = new ListQueue(name, queueItems, 0, 0L, playlistId, 12, null);
                this.repository.play(listQueue);
                break;
            }
            default: {
                String name = this.playlist.name;
                Iterable songs = (List) this.tracks.getValue();
                ArrayList queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
                for (PlaylistSong song : (Iterable<PlaylistSong>) songs) {
                    queueItems.add(QueueItemMapper.playlistSongToQueueItem(song));
                }
                // Here the copy is made after mapping, so it copies queue items rather than songs.
                List copiedItems = StringResources.deepCopy(queueItems);
                String playlistId = this.model.playlistId;
                ListQueue listQueue2 = new ListQueue(name, copiedItems, 0, 0L, playlistId, 12, null);
                this.repository.play(listQueue2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
