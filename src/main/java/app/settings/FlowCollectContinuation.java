/*
 * Resumption object for PreferenceEnumMapper.emit; each resume stores the result and re-enters
 * emit with itself.
 */
package app.settings;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PreferenceEnumMapper collector;
    public int label;

    public FlowCollectContinuation(PreferenceEnumMapper collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label on every resume; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
