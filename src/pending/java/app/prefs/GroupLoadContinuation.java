/*
 * Suspension frame for the static HomeViewModel2.syncArtistProfiles, re-entered with the owner, a
 * null second argument and itself.
 */
package app.prefs;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupLoadContinuation extends ContinuationImpl {
    public List groups;
    public HomeViewModel2 repository;
    public int labelBits;
    public long timestamp;
    public Object result;
    public int labelBits2;
    public final HomeViewModel2 owner;

    public GroupLoadContinuation(HomeViewModel2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // The flag goes on labelBits2, not labelBits, which stays one of the held slots alongside
        // groups, repository and timestamp.
        labelBits2 |= Integer.MIN_VALUE;
        return HomeViewModel2.syncArtistProfiles(owner, null, this);
    }
}
