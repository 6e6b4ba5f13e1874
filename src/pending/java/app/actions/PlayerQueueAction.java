/*
 * Changes the player's queue for a list of items, between two callbacks. Kind 0, made by the
 * constructor ordered before, items, after, view model, removes each listed QueueEntry from the
 * player by index. Kind 1, made by the other constructor, maps each MediaMetadata to a queue item
 * and enqueues them in one call. Both kinds run before first and after last.
 */
package app.actions;

import androidx.media3.exoplayer.ExoPlayer;

import collections.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import mapping.QueueItemMapper;
import app.cast.PlayerViewModel;
import app.paging.MediaMetadata;
import app.cast.PlayerViewModel;
import timeline.QueueEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerQueueAction implements Function0 {
    public final int kind;
    public final Function0 before;
    public final PlayerViewModel playerViewModel;
    public final List items;
    public final Function0 after;

    /**
     * Constructor that fixes kind 1, the enqueue branch.
     */
    public PlayerQueueAction(Function0 before, PlayerViewModel playerViewModel, List items, Function0 after) {
        this.kind = 1;
        this.before = before;
        this.playerViewModel = playerViewModel;
        this.items = items;
        this.after = after;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        List list = this.items;
        Function0 after = this.after;
        PlayerViewModel playerViewModel = this.playerViewModel;
        Function0 before = this.before;
        switch (i) {
            case 0:
                before.invoke();
                Iterator it = list.iterator();
                // Each removal shifts the later items, so offset by the count already removed.
                int removed = 0;
                while (it.hasNext()) {
                    QueueEntry entry = (QueueEntry) it.next();
                    PlayerViewModel connection = (PlayerViewModel) playerViewModel.player;
                    connection.checkThread();
                    // An entry is removed only when the connection lists command 20. Otherwise the
                    // entry is skipped and removed is not incremented, so the offsets for later
                    // entries stay correct.
                    if (connection.commands.contains(20)) {
                        ExoPlayer player = playerViewModel.player;
                        // Example: entries with indices 2, 5 and 7 are removed at 2, then 4, then
                        // 5, because each earlier removal moves the later items down by one. The
                        // entries must be in ascending index order for the offset to reach the
                        // intended items.
                        int index = entry.index;
                        ((androidx.compose.foundation.lazy.layout.u0_2) player).M(index - removed);
                        removed++;
                    }
                }
                after.invoke();
                return Unit.INSTANCE;
            default:
                before.invoke();
                Iterable iterable = list;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (MediaMetadata metadata : (Iterable<MediaMetadata>) iterable) {
                    // Each element must be a MediaMetadata; the mapping keeps the input order.
                    arrayList.add(QueueItemMapper.toQueueItem(metadata));
                }
                // All mapped items reach the queue in one enqueue call. The after callback runs
                // only once that call returns.
                playerViewModel.queue.enqueue(arrayList);
                after.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor that fixes kind 0, the removal branch. Only the parameter order tells it apart
     * from the kind-1 constructor.
     */
    public PlayerQueueAction(Function0 before, List items, Function0 after, PlayerViewModel playerViewModel) {
        this.kind = 0;
        this.before = before;
        this.items = items;
        this.after = after;
        this.playerViewModel = playerViewModel;
    }
}
