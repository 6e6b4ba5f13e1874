/*
 * Suspension state for SubsetClient.fetchManifest: besides label and the resumed result, it keeps
 * a JsonObjectDecoder and a DecodeStrategy across the suspension, and invokeSuspend re-enters
 * fetchManifest with itself.
 */
package app.corpus;

import app.json.JsonObjectDecoder;
import app.serial.DecodeStrategy;
import com.talvito.ellavan.offline.SubsetClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class OfflineResumeContinuation extends ContinuationImpl {
    public JsonObjectDecoder tree;
    public DecodeStrategy targetDecoder;
    public int label;
    public final SubsetClient this$0;
    public Object result;

    public OfflineResumeContinuation(SubsetClient client, ContinuationImpl completion) {
        super(completion);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR keeps the low bits of label, so the saved step is not lost when the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchManifest(this);
    }
}
