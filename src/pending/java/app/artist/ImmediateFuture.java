/*
 * Resolver that completes its future at once with the value given at construction.
 */
package app.artist;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImmediateFuture implements CallbackToFutureAdapter.Resolver, c6.o_2 {
    public final Object value;

    public ImmediateFuture(Object obj) {
        this.value = obj;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
        // The completer is set before attachCompleter returns, so the future is already done when
        // handed out.
        completer.set(this.value);
        // The returned string serves as the future's debug label.
        return "ImmediateFuture";
    }

    @Override
    public void invoke(Object obj) {
        ((k6.b_2) obj).getClass();
    }

    public ImmediateFuture(k6.a_2 eventTime, Object obj, long time) {
        this.value = obj;
    }
}
