/*
 * Resume state for NetworkUtils.fetchFilters, with slots for a Json instance and a body besides
 * result and label.
 */
package app.artist;

import com.talvito.ellavan.utils.NetworkUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UtilsContinuationK extends ContinuationImpl {
    public kotlinx.serialization.json.Json response;
    public ej.d_2 body;
    public Object result;
    public int label;
    public final NetworkUtils owner;

    public UtilsContinuationK(NetworkUtils networkUtils, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping the saved step in its low bits, then re-enters
        // fetchFilters with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFilters(this);
    }
}
