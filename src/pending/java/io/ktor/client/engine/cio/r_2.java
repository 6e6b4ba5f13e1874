/*
 * Continuation for StreamOps.read. Its invokeSuspend stores the resumed value in e, sets the top
 * bit of f, and calls read with three null arguments and this frame.
 */
package io.ktor.client.engine.cio;

import buffers.Frame;
import cache.DiskCacheInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.utils.io.m_2;
import io.ktor.utils.io.t_2;
import streams.StreamOps;

public final class r_2 extends ContinuationImpl {
    public m_2 a;
    public t_2 b;
    public DiskCacheInfo c;
    public Frame d;
    public Object e;
    public int f;

    public r_2(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.e = obj;
        this.f |= Integer.MIN_VALUE;
        return StreamOps.read(null, null, null, this);
    }
}
