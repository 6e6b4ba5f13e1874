/*
 * Continuation for StreamOps.write. On resume it saves the value in v, ORs Integer.MIN_VALUE into
 * w, and calls write with null for the first two arguments, false for both flags, and this frame.
 */
package io.ktor.client.engine.cio;

import cache.DiskCacheInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.utils.io.m0_2;
import streams.StreamOps;

public final class s_2 extends ContinuationImpl {
    public m0_2 a;
    public DiskCacheInfo b;
    public Throwable c;
    public boolean d;
    public boolean e;
    public boolean f;
    public int r;
    public Object v;
    public int w;

    public s_2(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.v = obj;
        this.w |= Integer.MIN_VALUE;
        return StreamOps.write(null, null, false, false, this);
    }
}
