package app.actions;

import com.talvito.ellavan.playback.queues.ListQueue;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import collections.CollectionUtils;
import app.db.entities.Album;
import app.db.entities.SongItem;
import kotlin.jvm.functions.Function0;
import mapping.QueueItemMapper;
import app.cast.PlayerViewModel;
import util.CollectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the current player queue with the contents of a reactive [state]
 * list, read at invocation time.
 *
 * [before] runs first; if the list is not empty, its songs are mapped to
 * queue items and submitted to [player] as a [ListQueue] titled with the
 * album's title. Variant 0 keeps the order; the other variant shuffles.
 *
 * @param before invoked before the queue is set
 * @param player target player receiving the [ListQueue]
 * @param info album whose title becomes the queue title
 * @param state reactive list of [SongItem]s
 */
public final class QueueFromStateAction implements Function0 {
    /**
     * Set by the constructor used: the first form gives 0 (keep order), the second, with info
     * before player, gives 1 (shuffle).
     */
    public final int $$arity;
    public final Function0 before;
    public final PlayerViewModel player;
    public final Album info;
    public final MutableState state;

    public QueueFromStateAction(
        final Function0 before,
        final PlayerViewModel player,
        final Album info,
        final MutableState state
    ) {
        this.$$arity = 0;
        this.before = before;
        this.player = player;
        this.info = info;
        this.state = state;
    }

    public QueueFromStateAction(
        final Function0 before,
        final Album info,
        final PlayerViewModel player,
        final MutableState state
    ) {
        this.$$arity = 1;
        this.before = before;
        this.info = info;
        this.player = player;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                // before runs even when the list turns out to be empty and no queue is set.
                this.before.invoke();
                // When the list is empty the current queue is left as it is; a null list throws
                // here.
                if (!((List) this.state.getValue()).isEmpty()) {
                    String title = this.info.album.title;
                    // The state is read a second time here; the empty check and the mapping each
                    // see whatever value it holds at that moment.
                    Iterable songs = (List) this.state.getValue();
                    ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(songs, 10));
                    for (SongItem song : (Iterable<SongItem>) songs) {
                        queueItems.add(QueueItemMapper.fromSong(song));
                    }
                    // The queue is titled with the album's title and starts at the first item.
                    ListQueue queue = new ListQueue(title, queueItems, 0, 0L, null, 28, null);
                    this.player.playQueue(queue);
                }
                return Unit.INSTANCE;
            }
            default: {
                this.before.invoke();
                if (!((List) this.state.getValue()).isEmpty()) {
                    String title = this.info.album.title;
                    List shuffled = CollectionHelpers.shuffled((List) this.state.getValue());
                    ArrayList queueItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shuffled, 10));
                    for (SongItem song : (List<SongItem>) shuffled) {
                        queueItems.add(QueueItemMapper.fromSong(song));
                    }
                    ListQueue queue = new ListQueue(title, queueItems, 0, 0L, null, 28, null);
                    this.player.playQueue(queue);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
