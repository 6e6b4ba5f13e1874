/*
 * Adapts a one-argument function into a no-argument callback by binding it to a fixed string:
 * invoke passes arg to callback and returns Unit. Both switch branches make the same call, so kind
 * does not change what happens.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String arg;

    public CallbackAction(Function1 function1, String arg, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.arg);
                break;
            default:
                this.callback.invoke(this.arg);
                break;
        }
        return Unit.INSTANCE;
    }
}
