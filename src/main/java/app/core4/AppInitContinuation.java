/*
 * Saved resume state for App.initialize: it keeps the last resumed value and the label, and
 * re-enters that method with itself when resumed.
 */
package app.core4;

import com.talvito.ellavan.App;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppInitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final App this$0;

    public AppInitContinuation(App owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The same App is passed back, so the call reaches the owner that started it.
        return App.initialize(this.this$0, this);
    }
}
