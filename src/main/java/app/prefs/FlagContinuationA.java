/*
 * Suspension frame for PreferenceFlowMapper.emit, calling it again with a null value and itself
 * after the outcome is stored.
 */
package app.prefs;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuationA extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final PreferenceFlowMapper owner;

    public FlagContinuationA(PreferenceFlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Bit 31 is set by OR, so any lower bits already held remain; e.g. 1 reads 0x80000001.
        labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
