package app.actions;

import com.talvito.ellavan.playback.queues.ListQueue;

import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function0;
import mapping.QueueItemMapper;
import app.paging.MediaMetadata;
import app.cast.PlayerViewModel;
import util.CollectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the current player queue with [items].
 *
 * [before] runs first, then [items] are mapped to queue items and submitted
 * to [player] as a [ListQueue] under [queueName], then [after] runs.
 * Variant 0 keeps the order of [items]; the other variant shuffles them.
 *
 * @param before invoked before the queue is set
 * @param player target player receiving the [ListQueue]
 * @param queueName title of the new [ListQueue]
 * @param items tracks to place in the queue
 * @param after invoked once the queue is set
 */
public final class QueueSetAction implements Function0 {
    /**
     * Selects the behaviour of invoke: 0 keeps the order of items, any other value shuffles them
     * first.
     */
    public final int $$arity;
    public final Function0 before;
    public final PlayerViewModel player;
    public final String queueName;
    public final List<MediaMetadata> items;
    public final Function0 after;

    public QueueSetAction(
        final Function0 before,
        final PlayerViewModel player,
        final String queueName,
        final List<MediaMetadata> items,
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
                // before runs ahead of mapping, so it sees the queue as it was before this action
                // replaces it.
                this.before.invoke();
                List<MediaMetadata> items = this.items;
                // Presizes the result to the list size, falling back to 10 when the size is not
                // known up front.
                ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (MediaMetadata item : items) {
                    queueItems.add(QueueItemMapper.fromMetadata(item));
                }
                // Starts at index 0 and position 0, so playback begins with the first mapped item;
                // an empty items list still submits an empty queue.
                ListQueue queue = new ListQueue(this.queueName, queueItems, 0, 0L, null, 28, null);
                this.player.playQueue(queue);
                // after runs only once playQueue has returned; if mapping or playQueue throws,
                // after is never invoked.
                this.after.invoke();
                break;
            }
            default: {
                this.before.invoke();
                // The shuffled list is the one that is mapped, so the queue order follows it
                // rather than items.
                List shuffled = CollectionHelpers.shuffled(this.items);
                ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shuffled, 10));
                for (MediaMetadata item : (List<MediaMetadata>) shuffled) {
                    queueItems.add(QueueItemMapper.fromMetadata(item));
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
