/*
 * Function0 that builds a new n_2 on every invocation from the stored host, port and proxy, plus
 * the e, v and x fields of the stored e_2. It also passes on the boolean that AlbumMapper.check
 * returns for the Events value, and a MultiActionLambda of kind 18 holding the e_2 and the user
 * agent string.
 */
package io.ktor.client.engine.cio;

import java.net.Proxy;

import app.prefs.AlbumMapper;
import androidx.compose.material3.TopAppBarScrollBehavior;
import app.ui.content.MultiActionLambda;
import kotlin.coroutines.CoroutineContext;
import events.Events;
import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final Events a;
    public final String b;
    public final int c;
    public final Proxy d;
    public final e_2 e;
    public final String f;

    public b_2(Events config, String host, int port, Proxy proxy, e_2 engineState, String userAgent) {
        this.a = config;
        this.b = host;
        this.c = port;
        this.d = proxy;
        this.e = engineState;
        this.f = userAgent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean checked = AlbumMapper.check(this.a);
        Object defaults = n_2.z;
        e_2 engineState = this.e;
        f_2 config = engineState.e;
        TopAppBarScrollBehavior sliderState = engineState.v;
        CoroutineContext context = engineState.x;
        // Nothing is cached, so each invoke yields a distinct n_2 built from the engine state as
        // it is at that moment.
        return new n_2(this.b, this.c, this.d, checked, config, sliderState, context, new MultiActionLambda(18, engineState, this.f));
    }
}
