/*
 * Continuation that resumes e_2.O. Its invokeSuspend saves the resumed value in d, sets the sign
 * bit of f, and calls O on the owning e_2 with a null first argument and this frame.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import flows.SourceFlow;

public final class d_2 extends ContinuationImpl {
    public SourceFlow a;
    public CoroutineContext b;
    public n_2 c;
    public Object d;
    public int f;
    public final e_2 e;

    public d_2(e_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.e = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.d = obj;
        this.f |= Integer.MIN_VALUE;
        return this.e.O(null, this);
    }
}
