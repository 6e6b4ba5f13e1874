/*
 * Suspension frame for PreferenceFlowMapper.emit, which on resumption gets back this same object
 * together with a null value argument.
 */
package app.prefs;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationA extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final PreferenceFlowMapper owner;

    public EmitContinuationA(PreferenceFlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // OR with Integer.MIN_VALUE sets only bit 31, so any low bits already stored survive: 1
        // becomes 0x80000001.
        labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
