/*
 * Starts playback of an album's tracks. invoke maps each ItemWithValue in the captured list to a
 * queue item with QueueItemMapper.fromSong, wraps the items in a ListQueue titled with the album
 * title, and hands that queue to PlayerViewModel.play. kind decides whether the list is used as
 * given or is first run through StringResources.deepCopy.
 */
package app.library2;

import com.talvito.ellavan.playback.queues.ListQueue;

import app.cast.PlayerViewModel;
import app.db.entities.AlbumDetails;
import app.db.entities.ItemWithValue;
import app.prefs.StringResources;
import mapping.QueueItemMapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class PlayItemTracksAction implements Function0 {
    public final int kind;
    public final PlayerViewModel repository;
    public final AlbumDetails item;
    /**
     * Expected to hold ItemWithValue elements whose value fromSong accepts; an empty list still
     * yields a queue and a play call.
     */
    public final List tracks;

    public PlayItemTracksAction(PlayerViewModel playerViewModel, AlbumDetails album, List list, int i) {
        this.kind = i;
        this.repository = playerViewModel;
        this.item = album;
        this.tracks = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String title = this.item.getTitle();
                List tracks = this.tracks;
                // Pre-sizes the output to the list's size when it is a Collection, and to 10
                // otherwise.
                ArrayList queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                for (ItemWithValue itemWithValue : (Iterable<ItemWithValue>) tracks) {
                    queueItems.add(QueueItemMapper.fromSong(itemWithValue.value));
                }
                ListQueue listQueue = new ListQueue(title, queueItems, 0, 0L, null, 28, null);
                this.repository.play(listQueue);
                break;
            }
            default: {
                String title = this.item.getTitle();
                // The loop below casts this result to ArrayList, so deepCopy must return one here
                // or a ClassCastException follows.
                List tracks = StringResources.deepCopy(this.tracks);
                ArrayList queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                for (ItemWithValue itemWithValue : (ArrayList<ItemWithValue>) tracks) {
                    queueItems.add(QueueItemMapper.fromSong(itemWithValue.value));
                }
                ListQueue listQueue2 = new ListQueue(title, queueItems, 0, 0L, null, 28, null);
                this.repository.play(listQueue2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
