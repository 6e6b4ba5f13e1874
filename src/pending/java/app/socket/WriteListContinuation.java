/*
 * Keeps a suspending routine's locals between suspensions. invokeSuspend stores the resumed value
 * and sets the sign bit of state, which tells p_2.s on re-entry to continue from this object
 * instead of a new one. It returns the suspended marker unchanged and sends any other value
 * through lowered.Results.box.
 */
package app.socket;

import app.content.PlayerContent;

import io.ktor.network.sockets.p_2;

import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteListContinuation extends ContinuationImpl {
    public int attempt;
    public int count;
    public List items;
    public Set keys;
    public int position;
    public PlayerContent source;
    public int state;
    public Object result;

    public WriteListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = p_2.s(null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : lowered.Results.box(value);
    }
}
