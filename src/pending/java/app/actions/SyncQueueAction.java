/*
 * Queues every song of the album held in a Compose state, then runs a callback. Kind 0 adds the
 * mapped songs with playNext, and any other kind with enqueue. Both map each Song to a queue item
 * in list order. A null state value queues nothing, but the callback still runs in every case.
 */
package app.actions;

import androidx.compose.runtime.State;

import collections.CollectionUtils;
import app.db.entities.AlbumInfo;
import entities.Song;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import mapping.QueueItemMapper;
import app.cast.PlayerViewModel;

import java.util.ArrayList;

public final class SyncQueueAction implements Function0 {
    public final int kind;
    public final PlayerViewModel playerViewModel;
    public final Function0 callback;
    public final State albumState;

    public SyncQueueAction(PlayerViewModel playerViewModel, Function0 function0, State albumState, int kind) {
        this.kind = kind;
        this.playerViewModel = playerViewModel;
        this.callback = function0;
        this.albumState = albumState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The album is read when invoke runs. A null value skips the queue call entirely.
                AlbumInfo value = (AlbumInfo) this.albumState.getValue();
                if (value != null) {
                    // An empty song list is not filtered out, so playNext receives an empty list.
                    Iterable iterable = value.songs;
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (Song song : (Iterable<Song>) iterable) {
                        arrayList.add(QueueItemMapper.fromSong(song));
                    }
                    this.playerViewModel.queue.playNext(arrayList);
                }
                // The callback runs after the queue call, whether or not an album was present.
                this.callback.invoke();
                break;
            }
            // Every kind other than 0 lands here and differs from kind 0 only by using enqueue.
            default: {
                AlbumInfo value = (AlbumInfo) this.albumState.getValue();
                if (value != null) {
                    Iterable iterable = value.songs;
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (Song song : (Iterable<Song>) iterable) {
                        arrayList.add(QueueItemMapper.fromSong(song));
                    }
                    this.playerViewModel.queue.enqueue(arrayList);
                }
                this.callback.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
