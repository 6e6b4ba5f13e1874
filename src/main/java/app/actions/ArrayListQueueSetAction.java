package app.actions;

import com.talvito.ellavan.playback.queues.ListQueue;

import kotlin.Unit;
import collections.CollectionUtils;
import app.db.entities.SongItem;
import kotlin.jvm.functions.Function0;
import mapping.QueueItemMapper;
import app.cast.PlayerViewModel;
import util.CollectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the current player queue with [items].
 *
 * [before] runs first, then [items] are mapped to queue items and submitted
 * to [player] as a [ListQueue] under [queueName], then [after] runs.
 * Variants 0 and 2 keep the order of [items]; the others shuffle them.
 *
 * @param before invoked before the queue is set
 * @param player target player receiving the [ListQueue]
 * @param queueName title of the new [ListQueue]
 * @param items tracks to place in the queue
 * @param after invoked once the queue is set
 */
public final class ArrayListQueueSetAction implements Function0 {
    /**
     * 0 and 2 keep the order of items; 1 and every value above 2 shuffle first.
     */
    public final int $$arity;
    public final Function0 before;
    public final PlayerViewModel player;
    public final String queueName;
    public final ArrayList<SongItem> items;
    public final Function0 after;

    public ArrayListQueueSetAction(
        final Function0 before,
        final PlayerViewModel player,
        final String queueName,
        final ArrayList<SongItem> items,
        final Function0 after,
        final int arity
    ) {
        this.$$arity = arity;
        this.before = before;
        this.player = player;
        this.queueName = queueName;
        this.items = items;
        this.after = after;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                // before runs ahead of mapping, so it observes the player before the queue is
                // replaced.
                this.before.invoke();
                ArrayList<SongItem> items = this.items;
                // Presizes to the number of songs, using 10 when the size is not known up front.
                ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (SongItem song : items) {
                    queueItems.add(QueueItemMapper.fromSong(song));
                }
                // Starts at index 0 and position 0; an empty items list still replaces the queue
                // with an empty one.
                ListQueue queue = new ListQueue(this.queueName, queueItems, 0, 0L, null, 28, null);
                this.player.playQueue(queue);
                // after runs only once playQueue has returned; an exception earlier means after
                // never runs.
                this.after.invoke();
                break;
            }
            case 1: {
                this.before.invoke();
                // Only the shuffled list is mapped, so the queue follows its order rather than the
                // order of items.
                List shuffled = CollectionHelpers.shuffled(this.items);
                ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shuffled, 10));
                for (SongItem song : (List<SongItem>) shuffled) {
                    queueItems.add(QueueItemMapper.fromSong(song));
                }
                ListQueue queue = new ListQueue(this.queueName, queueItems, 0, 0L, null, 28, null);
                this.player.playQueue(queue);
                this.after.invoke();
                break;
            }
            case 2: {
                this.before.invoke();
                ArrayList<SongItem> items = this.items;
                ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (SongItem song : items) {
                    queueItems.add(QueueItemMapper.fromSong(song));
                }
                ListQueue queue = new ListQueue(this.queueName, queueItems, 0, 0L, null, 28, null);
                this.player.playQueue(queue);
                this.after.invoke();
                break;
            }
            default: {
                this.before.invoke();
                List shuffled = CollectionHelpers.shuffled(this.items);
                ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shuffled, 10));
                for (SongItem song : (List<SongItem>) shuffled) {
                    queueItems.add(QueueItemMapper.fromSong(song));
                }
                ListQueue queue = new ListQueue(this.queueName, queueItems, 0, 0L, null, 28, null);
                this.player.playQueue(queue);
                this.after.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
