package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Runs two actions as one callback, first then second; if the first throws, the second never runs.
 */
public final class SequentialActionPair implements Function0 {
    // Identifies the call site; every kind runs both actions in order.
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialActionPair(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.first.invoke();
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
