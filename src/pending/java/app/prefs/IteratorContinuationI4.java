package app.prefs;

import app.database.migration.AppDatabase;
import app.db.entities.ArtistEntity;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the iterator, current ArtistEntity and index of SearchContext.process so a suspended loop
 * continues at the same element.
 */
public final class IteratorContinuationI4 extends ContinuationImpl {
    public AppDatabase document;
    public ArtistEntity entry;
    public int index;
    public Iterator iterator;
    public final SearchContext owner;
    public Object result;
    public int state;

    public IteratorContinuationI4(SearchContext searchContext, Continuation continuation) {
        super(continuation);
        this.owner = searchContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so process restores the loop rather than restarting it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
