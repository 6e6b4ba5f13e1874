/*
 * Resume state for NetworkUtils.fetchArtists, with slots for a Json instance and a body besides
 * result and label.
 */
package app.artist;

import com.talvito.ellavan.utils.NetworkUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UtilsContinuationG extends ContinuationImpl {
    public kotlinx.serialization.json.Json response;
    public ej.d_2 body;
    public Object result;
    public int label;
    public final NetworkUtils owner;

    public UtilsContinuationG(NetworkUtils networkUtils, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping the saved step in its low bits, then re-enters
        // fetchArtists with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchArtists(this);
    }
}
