/*
 * Holds the suspended state of ContentFilterCache.refreshAndFilter between resumptions: a saved
 * config in L$0, the cache in L$1, the resume point in label and the last delivered value in
 * result.
 */
package app.artist;

import com.talvito.ellavan.utils.ContentFilterConfig;

// Continuation state for ContentFilterCache.refreshAndFilter.
public final class ContentFilterConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContentFilterConfig L$0;
    public ContentFilterCache L$1;
    public int label;
    public final ContentFilterCache owner;
    public Object result;

    public ContentFilterConfigContinuation(ContentFilterCache contentFilterCache, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = contentFilterCache;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged; the owner is then
        // re-entered with null arguments, so its inputs have to come from the fields here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAndFilter(null, null, this);
    }
}
