/*
 * Turns the songs held in a Compose state into queue items and hands them to the player queue.
 * Kind 0 runs the callback and then queues the songs with playNext. Kind 1 runs the callback and
 * then enqueues them. Any other kind, including the 2 set by the three-argument constructor,
 * enqueues only a non-empty list and runs the callback afterwards. The state must hold a non-null
 * List of Song, or the iteration fails.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import collections.CollectionUtils;
import entities.Song;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import mapping.QueueItemMapper;
import app.cast.PlayerViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaylistSyncAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableState songsState;
    public final PlayerViewModel playerViewModel;

    /**
     * Three-argument constructor that fixes kind 2, the default branch.
     */
    public PlaylistSyncAction(Function0 function0, MutableState mutableState, PlayerViewModel playerViewModel) {
        this.kind = 2;
        this.callback = function0;
        this.songsState = mutableState;
        this.playerViewModel = playerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.songsState;
        PlayerViewModel playerViewModel = this.playerViewModel;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                function0.invoke();
                // The list is read when invoke runs, so it reflects the state at that moment, not
                // at construction.
                Iterable iterable = (List) mutableState.getValue();
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(QueueItemMapper.fromSong((Song) it.next()));
                }
                // The only difference between kinds 0 and 1 is playNext here versus enqueue. An
                // empty list is still passed on.
                playerViewModel.queue.playNext(arrayList);
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                Iterable iterable2 = (List) mutableState.getValue();
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(QueueItemMapper.fromSong((Song) it2.next()));
                }
                playerViewModel.queue.enqueue(arrayList2);
                return Unit.INSTANCE;
            default:
                List list = (List) mutableState.getValue();
                // For an empty list nothing is enqueued, but the callback below still runs.
                if (!list.isEmpty()) {
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        arrayList3.add(QueueItemMapper.fromSong((Song) it3.next()));
                    }
                    playerViewModel.queue.enqueue(arrayList3);
                }
                // Here the callback runs after queueing, the reverse of kinds 0 and 1.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor that takes the kind explicitly, with the view model before the state. Only the
     * parameter order tells it apart from the three-argument one.
     */
    public PlaylistSyncAction(Function0 function0, PlayerViewModel playerViewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = function0;
        this.playerViewModel = playerViewModel;
        this.songsState = mutableState;
    }
}
