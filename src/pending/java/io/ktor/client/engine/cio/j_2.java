/*
 * Continuation frame for n_2.u: invokeSuspend saves the resumed result in a, flags label c and
 * calls u again with this frame.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class j_2 extends ContinuationImpl {
    public Object a;
    public int c;
    public final n_2 b;

    /**
     * Keeps the state of n_2.u across suspension points.
     */
    public j_2(n_2 engine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.b = engine;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.a = obj;
        // The sign bit tells u it is resuming with this frame, so the null arguments go unused.
        this.c |= Integer.MIN_VALUE;
        return this.b.u(null, null, this);
    }
}
