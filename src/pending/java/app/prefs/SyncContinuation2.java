/*
 * Suspension frame for HomeViewModel2.loadHome: when resumed it records the outcome, sets bit 31
 * of labelBits and calls loadHome again with false and itself.
 */
package app.prefs;

import app.genre.HomeRows;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
    /**
     * Apart from result, labelBits and owner, the lists, counters, times, sources and two Deferred
     * handles are slots that this class neither reads nor writes.
     */
    public Map itemsByKey;
    public mi.l0_2 sourceFlow;
    public HomeRows homeRows;
    public ArrayList pendingItems;
    public List albums;
    public List tracks;
    public List videos;
    public List artists;
    public List genres;
    public List playlists;
    public List localItems;
    public List seedItems;
    public int index;
    public int count;
    public int offset;
    public Object result;
    public int labelBits;
    /**
     * forceRefresh is its own field; the false handed to loadHome on resumption is a separate
     * argument, not this value.
     */
    public boolean forceRefresh;
    public boolean changed;
    public long startTime;
    public long endTime;
    public kotlinx.coroutines.Deferred firstTask;
    public List keys;
    public mi.l0_2 pendingSource;
    public kotlinx.coroutines.Deferred secondTask;
    public List remoteItems;
    public List cachedItems;
    public List mergedItems;
    public List extraItems;
    public final HomeViewModel2 owner;

    public SyncContinuation2(HomeViewModel2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.loadHome(false, this);
    }
}
