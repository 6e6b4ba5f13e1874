/*
 * Runs a bulk remove, cancel or download over a list fixed at construction, with the element type
 * and command chosen by the variant. The list is raw, so each branch casts elements to the type it
 * expects and throws ClassCastException on a mismatch.
 */
package app.actions;

import kotlin.Unit;
import app.db.entities.ItemWithValue;
import db.SongItem;
import kotlin.jvm.functions.Function0;
import app.paging.MediaMetadata;
import app.cast.DownloadController;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a download action to every item in [list].
 *
 * Variants 0 and 1 remove or cancel [MediaMetadata] items by id; 2 and 3
 * remove or cancel [SongItem]s by id; the default downloads the song of each
 * [ItemWithValue].
 *
 * @param list items to act on
 * @param actions download actions applied to each item
 */
public final class ListActionRunner implements Function0 {
    /**
     * Any value other than 0 to 3, including negatives, takes the default download branch.
     */
    public final int $$arity;
    /**
     * Held by reference, so iteration sees the list's contents at the time of invoke. A null list
     * throws NullPointerException on iterator().
     */
    public final List list;
    public final DownloadController actions;

    public ListActionRunner(
        final List list,
        final DownloadController actions,
        final int arity
    ) {
        this.$$arity = arity;
        this.list = list;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                // Remove and cancel take only the id string of each element, never the element
                // itself.
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    String id = ((MediaMetadata) iterator.next()).id;
                    this.actions.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    String id = ((MediaMetadata) iterator.next()).id;
                    this.actions.cancel(id);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    String id = ((SongItem) iterator.next()).song.id;
                    this.actions.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    String id = ((SongItem) iterator.next()).song.id;
                    this.actions.cancel(id);
                }
                return Unit.INSTANCE;
            }
            default: {
                Iterator iterator = this.list.iterator();
                while (iterator.hasNext()) {
                    // Each ItemWithValue is unwrapped to its song field before the download call,
                    // so the helper receives a plain SongItem.
                    SongItem song = ((ItemWithValue) iterator.next()).song;
                    DownloadController.download(this.actions, song);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
