/*
 * Suspension frame for the static LoadController.resume, which is rerun with the owner and this
 * frame when resumed.
 */
package app.prefs;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int retryCount;
    public kotlinx.coroutines.flow.MutableStateFlow handler;
    public LinkedHashMap indexMap;
    public List entries;
    /**
     * A plain flag slot, separate from the bit set on labelBits.
     */
    public boolean resumed;
    public Object value;
    public LinkedHashMap cache;
    public Object result;
    public int labelBits;
    public final LoadController owner;

    public ResumeContinuation(LoadController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Unlike the similar frames, the outcome lands in value; result is left untouched here.
        value = outcome;
        labelBits |= Integer.MIN_VALUE;
        return LoadController.resume(owner, this);
    }
}
