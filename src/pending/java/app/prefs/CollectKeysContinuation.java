/*
 * Suspension frame for HomeViewModel2.findMatchingItems, resumed by storing the outcome, setting
 * bit 31 of labelBits and rerunning the method with itself.
 */
package app.prefs;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectKeysContinuation extends ContinuationImpl {
    /**
     * Set slot that this class neither reads nor writes.
     */
    public Set keys;
    public Object result;
    public int labelBits;
    public final HomeViewModel2 owner;

    public CollectKeysContinuation(HomeViewModel2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.findMatchingItems(this);
    }
}
