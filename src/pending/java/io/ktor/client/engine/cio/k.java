/*
 * Continuation tied to an n_2. Its invokeSuspend puts the resumed value in v, ORs
 * Integer.MIN_VALUE into x, and calls S on that n_2 with two nulls and this frame.
 */
package io.ktor.client.engine.cio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import flows.SourceFlow;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.m_2;

public final class k extends ContinuationImpl {
    public SourceFlow a;
    public CoroutineContext b;
    public m_2 c;
    public m_2 d;
    public GMTDate e;
    public long f;
    public int r;
    public Object v;
    public int x;
    public final n_2 w;

    /**
     * Engine is the n_2 whose S method is re-entered, and continuationImpl is the caller passed to
     * ContinuationImpl.
     */
    public k(n_2 engine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.w = engine;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.v = obj;
        this.x |= Integer.MIN_VALUE;
        return this.w.S(null, null, this);
    }
}
