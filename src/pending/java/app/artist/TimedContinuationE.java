/*
 * Resume state for NetworkUtils.fetchTimed, with slots for a text and a long time besides result
 * and label.
 */
package app.artist;

import com.talvito.ellavan.utils.NetworkUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuationE extends ContinuationImpl {
    public String text;
    public long time;
    public Object result;
    public int label;
    public final NetworkUtils owner;

    public TimedContinuationE(NetworkUtils networkUtils, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchTimed with a null first argument, 0L and this object after setting
        // label's sign bit.
        return this.owner.fetchTimed(null, 0L, this);
    }
}
