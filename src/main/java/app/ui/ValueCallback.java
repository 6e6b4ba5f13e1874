package app.ui;

/**
 * Deferred call that passes one fixed argument to a callback; both kinds do exactly the same
 * thing.
 */
public final class ValueCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Object argument;

    public ValueCallback(kotlin.jvm.functions.Function1 callback, Object argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.invoke(this.argument);
                break;
            default:
                this.callback.invoke(this.argument);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
