/*
 * Resume frame for HomeViewModel2.fetchHomeContent that holds a ContentSection and a long through
 * a suspension, then re-runs fetchHomeContent with the owner and itself.
 */
package app.prefs;

import app.content.ContentSection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongContinuationV2 extends ContinuationImpl {
    public ContentSection L$0;
    public long J$0;
    public Object result;
    public int label;
    public final HomeViewModel2 this$0;

    public LongContinuationV2(HomeViewModel2 homeViewModel2, ContinuationImpl completion) {
        super(completion);
        this.this$0 = homeViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // fetchHomeContent's result, including any further suspension marker, is returned
        // unchanged.
        return HomeViewModel2.fetchHomeContent(this.this$0, this);
    }
}
