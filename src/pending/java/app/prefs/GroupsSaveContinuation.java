/*
 * Suspension frame for HomeViewModel2.reloadArtistProfiles; resuming it stores the outcome and
 * reruns the method with a null first argument and itself.
 */
package app.prefs;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsSaveContinuation extends ContinuationImpl {
    public List keys;
    public HomeViewModel2 repository;
    public List groups;
    public int labelBits;
    public long timestamp;
    public Object result;
    public int labelBits2;
    public final HomeViewModel2 owner;

    public GroupsSaveContinuation(HomeViewModel2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Only labelBits2 gets bit 31; labelBits, keys, groups, repository and timestamp are left
        // as they are.
        labelBits2 |= Integer.MIN_VALUE;
        return owner.reloadArtistProfiles(null, this);
    }
}
