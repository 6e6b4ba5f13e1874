/*
 * Resume state for NetworkUtils.fetchPlaylist, with a slot for a Json instance besides result and
 * label.
 */
package app.artist;

import com.talvito.ellavan.utils.NetworkUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UtilsContinuationF extends ContinuationImpl {
    public kotlinx.serialization.json.Json response;
    public Object result;
    public int label;
    public final NetworkUtils owner;

    public UtilsContinuationF(NetworkUtils networkUtils, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping the saved step in its low bits, then re-enters
        // fetchPlaylist with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPlaylist(this);
    }
}
