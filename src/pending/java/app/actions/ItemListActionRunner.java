package app.actions;

import kotlin.Unit;
import db.SongItem;
import kotlin.jvm.functions.Function0;
import app.cast.DownloadController;

import java.util.ArrayList;

/**
 * Applies a download action to every song in [items].
 *
 * Variant 0 downloads each song; variant 1 removes each song by id; the
 * default cancels each song by id.
 *
 * @param items songs to act on
 * @param actions download actions applied to each song
 */
public final class ItemListActionRunner implements Function0 {
    /**
     * 0 downloads; 1 removes by id; every other value cancels by id.
     */
    public final int $$arity;
    public final ArrayList<SongItem> items;
    public final DownloadController actions;

    public ItemListActionRunner(
        final ArrayList<SongItem> items,
        final DownloadController actions,
        final int arity
    ) {
        this.$$arity = arity;
        this.items = items;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0:
                for (SongItem song : this.items) {
                    // Iterates the list itself; it must not be changed while this loop runs, or
                    // the iterator throws a ConcurrentModificationException.
                    DownloadController.download(this.actions, song);
                }
                return Unit.INSTANCE;
            case 1:
                for (SongItem song : this.items) {
                    // remove and cancel use the id nested in song; download receives the whole
                    // SongItem.
                    String id = song.song.id;
                    this.actions.remove(id);
                }
                return Unit.INSTANCE;
            default:
                for (SongItem song : this.items) {
                    String id = song.song.id;
                    this.actions.cancel(id);
                }
                return Unit.INSTANCE;
        }
    }
}
