/*
 * Suspension frame for ReportContentViewModel.submitReport: when resumed it keeps the outcome and
 * calls submitReport again with itself, passing null for the three other arguments.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ReportContentViewModel owner;

    public ClearContinuation(ReportContentViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        labelBits |= Integer.MIN_VALUE;
        return owner.submitReport(null, null, null, this);
    }
}
