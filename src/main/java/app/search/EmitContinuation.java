/*
 * Resumes the suspending emit of PreferenceFlowMapper: invokeSuspend stores the value it is
 * resumed with in result, marks label, and calls emit again with a null first argument and this
 * object as its continuation.
 */
package app.search;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper preference;
    public EmitContinuation(PreferenceFlowMapper preference, Continuation completion) {
        super(completion);
        this.preference = preference;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
    	this.result = obj;
    	// Sets the sign bit of the label before resuming emit.
    	this.label |= 0x80000000;
        return this.preference.emit(null, this);
    	}
}
