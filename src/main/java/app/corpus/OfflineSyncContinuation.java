/*
 * Suspension state for SubsetClient.fetchShard: it keeps the resumed result, the label and a page
 * string, and invokeSuspend re-enters fetchShard with itself so the call continues from that saved
 * state.
 */
package app.corpus;

import com.talvito.ellavan.offline.SubsetClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class OfflineSyncContinuation extends ContinuationImpl {
    public String targetPageNum;
    public int label;
    public final SubsetClient this$0;
    public Object result;

    public OfflineSyncContinuation(SubsetClient client, ContinuationImpl completion) {
        super(completion);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR keeps the low bits of label, so the saved state number survives while the sign bit is
        // set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchShard(null, this);
    }
}
