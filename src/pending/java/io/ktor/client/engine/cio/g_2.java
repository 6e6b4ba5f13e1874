/*
 * Continuation whose invokeSuspend stores the resumed value in d, sets the top bit of f, and
 * re-enters connect on the TopAppBarScrollBehavior it was built with.
 */
package io.ktor.client.engine.cio;

import androidx.compose.material3.TopAppBarScrollBehavior;
import connections.Connection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the locals of TopAppBarScrollBehavior.connect across suspension, so the call below can pass null
 * arguments.
 */
public final class g_2 extends ContinuationImpl {
    public io.ktor.network.sockets.i_2 a;
    public Function1 b;
    public Connection c;
    public Object d;
    public int f;
    public final TopAppBarScrollBehavior e;

    public g_2(TopAppBarScrollBehavior sliderState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.e = sliderState;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.d = obj;
        // Integer.MIN_VALUE in f marks this frame as a resumption, so connect can tell it apart
        // from a first call.
        this.f |= Integer.MIN_VALUE;
        return this.e.connect(null, null, this);
    }
}
