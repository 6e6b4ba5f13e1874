/*
 * Edits the playback queue for one MediaItem at a fixed index. Mode 0 removes the entry at that
 * index, and any other mode inserts the item at that index through the service.
 */
package app.player2;

import com.talvito.ellavan.playback.MusicService;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import app.cast.PlayerViewModel;
import app.prefs.StringResources;
import collections.IterableUtils;
import pi.MutableFlagState;
import z5.MediaItem;

public final class QueueItemActions implements Function0 {
    public final int mode;
    public final PlayerViewModel viewModel;
    public final MediaItem mediaItem;
    public final int index;

    public QueueItemActions(PlayerViewModel viewModel, MediaItem mediaItem, int index, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.mediaItem = mediaItem;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MusicService musicService = this.viewModel.service;
                MutableFlagState queueState = musicService.queueState;
                // Works on a mutable copy of the current queue value and writes it back with
                // updateState, so the list read from the state is not changed in place.
                ArrayList queue = IterableUtils.toMutableList((Collection) queueState.getValue());
                // The int overload removes by position, not by matching the item. An index outside
                // the copy's range throws IndexOutOfBoundsException before the state is updated or
                // the service is told.
                queue.remove(this.index);
                queueState.updateState(null, queue);
                musicService.onQueueItemRemoved(StringResources.toQueueEntry(this.mediaItem));
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.service.insertQueueItem(this.index, this.mediaItem);
                return kotlin.Unit.INSTANCE;
        }
    }
}
