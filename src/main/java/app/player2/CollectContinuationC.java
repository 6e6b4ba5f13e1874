/*
 * Frame that lets a suspended emit call on a PreferenceEnumMapper pick up where it stopped. It
 * keeps the resumed result and a state label, and resumption runs emit again with this frame.
 */
package app.player2;

import app.settings.PreferenceEnumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationC extends ContinuationImpl
{
    public Object result;
    public final PreferenceEnumMapper collector;
    public int label;

    public CollectContinuationC(PreferenceEnumMapper flowCollector, Continuation continuation)
    {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // Null is passed as the value. The resumed emit finds its progress through this frame's
        // label and result instead.
        return collector.emit(null, this);
    }
}
