/*
 * Runs a bulk download command over whatever list a Compose MutableState holds at the moment of
 * the call, with the command chosen by the variant. The list is read fresh on each invoke, so
 * changes to the state between calls are picked up. Whole songs go to the static
 * DownloadController.download helper, while remove and cancel receive only the string id taken
 * from each song.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.db.entities.SongItem;
import kotlin.jvm.functions.Function0;
import app.cast.DownloadController;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a download action to every item in [state]'s current list.
 *
 * Variants 0, 3, 8 and the default download each song (8 and the default
 * skip a null list); 1 and 4 remove each song by id; 2 and 5 cancel each
 * song by id; 6 and 7 remove or cancel each online song by id.
 *
 * @param state holds the list of items to act on
 * @param actions download actions applied to each item
 */
public final class ItemActionRunner implements Function0 {
    /**
     * Negative values and values above 8 take the default branch, which behaves exactly like
     * variant 8.
     */
    public final int $$arity;
    /**
     * Must hold a List of app.db SongItem, except for variants 6 and 7, where it must hold
     * innertube SongItem. An element of the wrong type throws ClassCastException when it is cast.
     */
    public final MutableState state;
    public final DownloadController actions;

    public ItemActionRunner(
        final MutableState state,
        final DownloadController actions,
        final int arity
    ) {
        this.$$arity = arity;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        switch (this.$$arity) {
            case 0: {
                // An empty list does nothing. A null value throws NullPointerException here,
                // whereas variants 8 and default treat null as a no-op.
                for (SongItem song : (List<SongItem>) this.state.getValue()) {
                    DownloadController.download(this.actions, song);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Iterator iterator = ((List) this.state.getValue()).iterator();
                while (iterator.hasNext()) {
                    // Only the nested song's id reaches remove; the SongItem wrapper itself is not
                    // passed on.
                    String id = ((SongItem) iterator.next()).song.id;
                    this.actions.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Iterator iterator = ((List) this.state.getValue()).iterator();
                while (iterator.hasNext()) {
                    String id = ((SongItem) iterator.next()).song.id;
                    this.actions.cancel(id);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                for (SongItem song : (List<SongItem>) this.state.getValue()) {
                    DownloadController.download(this.actions, song);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Iterator iterator = ((List) this.state.getValue()).iterator();
                while (iterator.hasNext()) {
                    String id = ((SongItem) iterator.next()).song.id;
                    this.actions.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Iterator iterator = ((List) this.state.getValue()).iterator();
                while (iterator.hasNext()) {
                    String id = ((SongItem) iterator.next()).song.id;
                    this.actions.cancel(id);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Iterator iterator = ((List) this.state.getValue()).iterator();
                while (iterator.hasNext()) {
                    // Variants 6 and 7 cast to the innertube model type instead and read the id
                    // through getId().
                    String id = ((com.obdenix.innertube.models.SongItem) iterator.next()).getId();
                    this.actions.remove(id);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Iterator iterator = ((List) this.state.getValue()).iterator();
                while (iterator.hasNext()) {
                    String id = ((com.obdenix.innertube.models.SongItem) iterator.next()).getId();
                    this.actions.cancel(id);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Iterable value = (List) this.state.getValue();
                // A null list passes as a no-op: Unit is returned without calling the controller.
                if (value != null) {
                    for (SongItem song : (Iterable<SongItem>) value) {
                        DownloadController.download(this.actions, song);
                    }
                }
                return Unit.INSTANCE;
            }
            // Identical to variant 8, including the null check.
            default: {
                Iterable value = (List) this.state.getValue();
                if (value != null) {
                    for (SongItem song : (Iterable<SongItem>) value) {
                        DownloadController.download(this.actions, song);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
