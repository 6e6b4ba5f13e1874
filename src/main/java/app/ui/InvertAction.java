/*
 * Callback that reports the opposite of a captured boolean. Invoking it calls the stored
 * one-argument function with !value, so a captured true sends false and a captured false sends
 * true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvertAction implements Function0 {
    public final Function1 action;
    public final boolean value;

    public InvertAction(Function1 function1, boolean z) {
        this.action = function1;
        this.value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
}
