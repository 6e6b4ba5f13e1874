/*
 * Starts playback of a song list as a new queue, either in stored order or shuffled, and then
 * calls a completion callback. The list is read from a MutableState at call time, and each
 * SongItem is mapped to a queue item. The mapped items are wrapped in a ListQueue titled with the
 * album title and passed to PlayerViewModel.playQueue.
 */
package app.actions;

import com.talvito.ellavan.playback.queues.ListQueue;

import androidx.compose.runtime.MutableState;

import app.cast.PlayerViewModel;
import collections.CollectionUtils;
import app.db.entities.AlbumDetails;
import app.db.entities.SongItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.prefs.StringResources;
import app.queue.QueueItemMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EnqueueAllAction implements Function0 {
    /**
     * 0 plays the list in stored order; any other value shuffles it first.
     */
    public final int kind;
    public final Function0 onDone;
    /**
     * Read on each invoke, not at construction, so the latest list is used.
     */
    public final MutableState songsState;
    public final PlayerViewModel playerViewModel;
    public final AlbumDetails album;

    public EnqueueAllAction(MutableState songsState, PlayerViewModel playerViewModel, AlbumDetails album, Function0 onDone, int i) {
        this.kind = i;
        this.songsState = songsState;
        this.playerViewModel = playerViewModel;
        this.album = album;
        this.onDone = onDone;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        Function0 function0 = this.onDone;
        PlayerViewModel playerViewModel = this.playerViewModel;
        switch (i) {
            case 0:
                List list = (List) this.songsState.getValue();
                List list2 = list;
                // An empty list does nothing: no queue is started and onDone is not called.
                if (!list2.isEmpty()) {
                    String str = this.album.album.title;
                    // Presized with sizeOrDefault(list, 10), and one queue item is added per song.
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList.add(QueueItemMapper.toQueueItem((SongItem) it.next()));
                    }
                    playerViewModel.playQueue(new ListQueue(str, arrayList, 0, 0L, null, 28, null));
                    // Runs only after playQueue returns.
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                List list3 = (List) this.songsState.getValue();
                if (list3.isEmpty()) {
                    return Unit.INSTANCE;
                }
                // Mapping uses the list returned by shuffled, so the queue order follows that
                // result rather than the stored order.
                List songs = StringResources.shuffled(list3);
                String str2 = this.album.album.title;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(songs, 10));
                Iterator it2 = songs.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(QueueItemMapper.toQueueItem((SongItem) it2.next()));
                }
                playerViewModel.playQueue(new ListQueue(str2, arrayList2, 0, 0L, null, 28, null));
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
